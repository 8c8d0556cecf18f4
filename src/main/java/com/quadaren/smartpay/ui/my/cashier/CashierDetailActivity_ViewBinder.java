/*
 * Factory the binder uses to create CashierDetailActivity_ViewBinding for a CashierDetailActivity
 * and its view source.
 */
package com.quadaren.smartpay.ui.my.cashier;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class CashierDetailActivity_ViewBinder implements ViewBinder<CashierDetailActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final CashierDetailActivity target, Object source) {
    return new CashierDetailActivity_ViewBinding<>(target, finder, source);
  }
}
