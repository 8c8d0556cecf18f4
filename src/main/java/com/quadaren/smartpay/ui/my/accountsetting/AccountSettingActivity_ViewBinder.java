/*
 * bind builds an AccountSettingActivity_ViewBinding for the activity, which attaches every click
 * listener in its constructor, and returns it as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class AccountSettingActivity_ViewBinder implements ViewBinder<AccountSettingActivity> {
  @Override
  public Unbinder bind(ViewFinder paramFinder, AccountSettingActivity paramT, Object paramObject) {
    return new AccountSettingActivity_ViewBinding<AccountSettingActivity>(paramT, paramFinder, paramObject);
  }
}
