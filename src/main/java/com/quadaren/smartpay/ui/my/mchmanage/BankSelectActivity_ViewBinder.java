/*
 * Lets the view-binding layer create a BankSelectActivity_ViewBinding for a target activity; the
 * returned Unbinder removes what it attached.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class BankSelectActivity_ViewBinder implements ViewBinder<BankSelectActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final BankSelectActivity target, Object source) {
    return new BankSelectActivity_ViewBinding<>(target, finder, source);
  }
}
