/*
 * Returns a SettleListActivity_ViewBinding that connects the activity's annotated view field to
 * the view found in source.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SettleListActivity_ViewBinder implements ViewBinder<SettleListActivity> {
  @Override
   public Unbinder bind(final ViewFinder viewFinder,final SettleListActivity target, Object source) {
    return new SettleListActivity_ViewBinding<>(target, viewFinder, source);
   }
}
