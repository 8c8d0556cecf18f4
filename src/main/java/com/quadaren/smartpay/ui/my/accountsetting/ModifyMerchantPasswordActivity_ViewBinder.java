/*
 * Returns a new ModifyMerchantPasswordActivity_ViewBinding built from the finder, the activity and
 * the source object, as the Unbinder for that activity's bindings.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class ModifyMerchantPasswordActivity_ViewBinder implements ViewBinder<ModifyMerchantPasswordActivity> {
  @Override
  public Unbinder bind(final ViewFinder finder, final ModifyMerchantPasswordActivity target,
      Object source) {
    return new ModifyMerchantPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
