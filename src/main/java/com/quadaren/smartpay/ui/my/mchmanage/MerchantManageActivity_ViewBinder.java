/*
 * Creates the binding for a MerchantManageActivity: bind hands the finder, target and source to
 * MerchantManageActivity_ViewBinding, which wires the clicks, and returns it as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class MerchantManageActivity_ViewBinder implements ViewBinder<com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity target, Object source) {
    return new MerchantManageActivity_ViewBinding<>(target, finder, source);
  }
}
