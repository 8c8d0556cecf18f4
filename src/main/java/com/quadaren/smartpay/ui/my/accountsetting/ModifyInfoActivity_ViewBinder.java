/*
 * Returns a new ModifyInfoActivity_ViewBinding for the activity, attaching its et_info text
 * callbacks; the returned Unbinder detaches them.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class ModifyInfoActivity_ViewBinder implements ViewBinder<ModifyInfoActivity> {
  @Override
  public Unbinder bind(final ViewFinder finder, final ModifyInfoActivity target, Object source) {
    return new ModifyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
