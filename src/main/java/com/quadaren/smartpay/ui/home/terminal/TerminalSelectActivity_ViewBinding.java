/*
 * Attaches click listeners to the ll_maya and ll_pc views that forward to the activity's
 * widgetClick, and keeps the views so unbind can detach them. The constructor does all the
 * binding. unbind may be called only once, since a second call throws.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class TerminalSelectActivity_ViewBinding<T extends TerminalSelectActivity> implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  private View mayaView;

  private View pcView;

  public TerminalSelectActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_maya, "method 'widgetClick'");
    mayaView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pc, "method 'widgetClick'");
    pcView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled, so the views stop calling into the
    // activity after unbind.
    mayaView.setOnClickListener(null);
    mayaView = null;
    pcView.setOnClickListener(null);
    pcView = null;

    target = null;
  }
}
