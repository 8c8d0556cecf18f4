/*
 * Returns a SettleDetailActivity_ViewBinding that connects the activity's annotated view fields to
 * the views found in source.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SettleDetailActivity_ViewBinder implements ViewBinder<SettleDetailActivity> {
  @Override
   public Unbinder bind(final ViewFinder viewFinder,final SettleDetailActivity target, Object source) {
    return new SettleDetailActivity_ViewBinding<>(target, viewFinder, source);
   }
}
