/*
 * Routes clicks on the confirm button and the SMS-code button to the activity's single
 * widgetClick, which tells them apart by view id. unbind removes both listeners and drops the held
 * views and activity.
 */
package com.quadaren.smartpay.ui.my.store;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class StoreActivateActivity_ViewBinding<T extends StoreActivateActivity> implements Unbinder {
  protected T target;

  private View viewBtnConfirm;

  private View viewTvSmsCode;

  public StoreActivateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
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
    // Both views share one handler, so widgetClickBody's switch on the id decides what runs.
    view = finder.findRequiredView(source, R.id.tvSmsCode, "method 'widgetClick'");
    viewTvSmsCode = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so a second call throws instead of touching released views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvSmsCode.setOnClickListener(null);
    viewTvSmsCode = null;

    this.target = null;
  }
}
