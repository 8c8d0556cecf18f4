/*
 * Returns a new ModifyEmailActivity_ViewBinding for the activity, which wires its click and text
 * callbacks; the returned Unbinder releases them.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class ModifyEmailActivity_ViewBinder implements ViewBinder<ModifyEmailActivity> {
  @Override
  public Unbinder bind(final ViewFinder finder, final ModifyEmailActivity target, Object source) {
    return new ModifyEmailActivity_ViewBinding<>(target, finder, source);
  }
}
