/*
 * Binds a ModifyPasswordActivity by creating a ModifyPasswordActivity_ViewBinding; the Unbinder it
 * returns later releases the confirm button's click listener.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class ModifyPasswordActivity_ViewBinder implements ViewBinder<ModifyPasswordActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, ModifyPasswordActivity target, Object source) {
    return new ModifyPasswordActivity_ViewBinding<ModifyPasswordActivity>(target, finder, source);
  }
}
