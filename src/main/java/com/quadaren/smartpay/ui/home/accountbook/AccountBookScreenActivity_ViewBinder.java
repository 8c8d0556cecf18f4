/*
 * Creates the view binding for AccountBookScreenActivity by passing the target, the view finder
 * and the source to a new AccountBookScreenActivity_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountBookScreenActivity_ViewBinder implements ViewBinder<AccountBookScreenActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AccountBookScreenActivity target, Object source) {
    return new AccountBookScreenActivity_ViewBinding<AccountBookScreenActivity>(target, finder, source);
  }
}
