/*
 * Factory the binder uses to create CashierCreateActivity_ViewBinding, which wires up the refund
 * switch and the Next button.
 */
package com.quadaren.smartpay.ui.my.cashier;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class CashierCreateActivity_ViewBinder implements ViewBinder<CashierCreateActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final CashierCreateActivity target, Object source) {
    return new CashierCreateActivity_ViewBinding<>(target, finder, source);
  }
}
