/*
 * Creates the ModifyPhoneNumActivity_ViewBinding that wires the send-code click and the phone
 * field's text watcher; the Unbinder it returns removes both.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class ModifyPhoneNumActivity_ViewBinder implements ViewBinder<ModifyPhoneNumActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, ModifyPhoneNumActivity target, Object source) {
    return new ModifyPhoneNumActivity_ViewBinding<ModifyPhoneNumActivity>(target, finder, source);
  }
}
