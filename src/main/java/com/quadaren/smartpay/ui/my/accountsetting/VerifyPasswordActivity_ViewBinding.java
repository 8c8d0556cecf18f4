/*
 * Sends clicks on a VerifyPasswordActivity's confirm button to its widgetClick and removes that
 * link in unbind. Only the button view is kept, so that its listener can be cleared, and no fields
 * are set on the activity. After unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class VerifyPasswordActivity_ViewBinding<T extends VerifyPasswordActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  public VerifyPasswordActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    btnConfirmView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
