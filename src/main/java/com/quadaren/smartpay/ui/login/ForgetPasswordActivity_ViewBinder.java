/*
 * Factory that creates the ForgetPasswordActivity_ViewBinding for a target, passing through the
 * finder and source used to look up its views.
 */
package com.quadaren.smartpay.ui.login;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class ForgetPasswordActivity_ViewBinder implements ViewBinder<ForgetPasswordActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final ForgetPasswordActivity target, Object source) {
    return new ForgetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
