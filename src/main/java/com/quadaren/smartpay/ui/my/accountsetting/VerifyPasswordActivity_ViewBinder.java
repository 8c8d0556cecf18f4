/*
 * Creates the VerifyPasswordActivity_ViewBinding that sends confirm-button clicks to the activity;
 * the Unbinder it returns detaches that listener.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class VerifyPasswordActivity_ViewBinder implements ViewBinder<VerifyPasswordActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, VerifyPasswordActivity target, Object source) {
    return new VerifyPasswordActivity_ViewBinding<VerifyPasswordActivity>(target, finder, source);
  }
}
