/*
 * Creates the view binding for a SetPasswordActivity. The returned Unbinder later detaches the
 * confirm button's listener.
 */
package com.quadaren.smartpay.ui.my.store;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
  @Override
  public Unbinder bind(final ViewFinder finder, final SetPasswordActivity target, Object source) {
    return new SetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
