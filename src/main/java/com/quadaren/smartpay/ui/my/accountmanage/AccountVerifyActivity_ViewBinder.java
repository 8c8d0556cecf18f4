/*
 * Creates the binding that wires an AccountVerifyActivity's code grid and confirm button, returned
 * as an Unbinder.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountVerifyActivity_ViewBinder implements ViewBinder<AccountVerifyActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AccountVerifyActivity target, Object source) {
    return new AccountVerifyActivity_ViewBinding<>(target, finder, source);
  }
}
