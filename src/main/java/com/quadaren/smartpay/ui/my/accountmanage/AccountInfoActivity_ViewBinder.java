/*
 * Creates an AccountInfoActivity_ViewBinding for the given activity, letting the supplied
 * ViewFinder find its views in source.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class AccountInfoActivity_ViewBinder implements ViewBinder<AccountInfoActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final AccountInfoActivity target, Object source) {
    return new AccountInfoActivity_ViewBinding<>(target, finder, source);
  }
}
