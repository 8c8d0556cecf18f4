/*
 * Creates the view binding for AccountInfoModifyActivity by constructing an
 * AccountInfoModifyActivity_ViewBinding from the given target, finder and source.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountInfoModifyActivity_ViewBinder implements ViewBinder<AccountInfoModifyActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AccountInfoModifyActivity target, Object source) {
    return new AccountInfoModifyActivity_ViewBinding<>(target, finder, source);
  }
}
