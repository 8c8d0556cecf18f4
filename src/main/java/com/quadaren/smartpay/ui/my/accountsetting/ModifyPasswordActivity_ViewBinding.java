/*
 * Connects the confirm button of a ModifyPasswordActivity to its widgetClick and removes that
 * connection again. No view is stored on the activity; the button view is kept here only so that
 * unbind can clear its listener. unbind nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  public ModifyPasswordActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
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
