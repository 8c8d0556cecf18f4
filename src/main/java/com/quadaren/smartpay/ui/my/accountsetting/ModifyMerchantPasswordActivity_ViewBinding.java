/*
 * Binds the merchant-password screen's views to fields of a ModifyMerchantPasswordActivity and
 * sends its button's clicks to widgetClick. The constructor looks up each required view by id
 * through the given ViewFinder and stores it on the target. unbind clears those fields, detaches
 * the click listener and nulls the target, so a second unbind throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

public class ModifyMerchantPasswordActivity_ViewBinding<T extends ModifyMerchantPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the same button view.
   */
  private View btnModifyMerchantPasswordView;

  public ModifyMerchantPasswordActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    target.gpvNormal = finder.findRequiredViewAsType(source, R.id.gpv_normal, "field 'gpvNormal'", GridPasswordView.class);
    View view;
    // One lookup serves both the button field and its click handler: the view is cast to Button
    // for the field and kept as a plain View for the listener.
    view = finder.findRequiredView(source, R.id.btn_ModifyMerchantPassword, "field 'mBtnModifyMerchantPassword' and method 'widgetClick'");
    target.mBtnModifyMerchantPassword = finder.castView(view, R.id.btn_ModifyMerchantPassword, "field 'mBtnModifyMerchantPassword'", Button.class);
    btnModifyMerchantPasswordView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    target.mTvPasswordTishi = finder.findRequiredViewAsType(source, R.id.tv_password_tishi, "field 'mTvPasswordTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gpvNormal = null;
    target.mBtnModifyMerchantPassword = null;
    target.mTvPasswordTishi = null;

    btnModifyMerchantPasswordView.setOnClickListener(null);
    btnModifyMerchantPasswordView = null;

    this.target = null;
  }
}
