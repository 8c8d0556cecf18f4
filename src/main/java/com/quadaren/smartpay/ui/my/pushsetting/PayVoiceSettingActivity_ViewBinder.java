/*
 * Creates the PayVoiceSettingActivity_ViewBinding that wires the switch, radios and confirm
 * button, returned as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PayVoiceSettingActivity_ViewBinder implements ViewBinder<PayVoiceSettingActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, PayVoiceSettingActivity target, Object source) {
    return new PayVoiceSettingActivity_ViewBinding<>(target, finder, source);
  }
}
