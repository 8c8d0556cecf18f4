/*
 * Wires clicks on the ivMark view to TerminalActivateActivity.widgetClick. It keeps the view and
 * the target so that unbind can detach the listener and drop both references.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class TerminalActivateActivity_ViewBinding<T extends TerminalActivateActivity> implements Unbinder {
  protected T target;

  private View view2131755412;

  public TerminalActivateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ivMark, "method 'widgetClick'");
    // The view is kept in a field so unbind can clear its listener later.
    view2131755412 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755412.setOnClickListener(null);
    view2131755412 = null;

    this.target = null;
  }
}
