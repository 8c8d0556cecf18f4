/*
 * Routes confirm button clicks to the activity's widgetClick and removes that listener again on
 * unbind. The activity and the button are held only until unbind clears them.
 */
package com.quadaren.smartpay.ui.my.store;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnConfirm;

  public SetPasswordActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so a second call throws instead of touching the released
    // view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
