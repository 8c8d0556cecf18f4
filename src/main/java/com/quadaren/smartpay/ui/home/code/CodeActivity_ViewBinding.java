/*
 * Finds the required download button in the source and forwards its clicks to widgetClick on the
 * target activity. It keeps the target and the button so that unbind can remove the listener and
 * clear both references.
 */
package com.quadaren.smartpay.ui.home.code;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  private View view2131755409;

  public CodeActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnDownload, "method 'widgetClick'");
    view2131755409 = view;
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
    // unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131755409.setOnClickListener(null);
    view2131755409 = null;

    this.target = null;
  }
}
