/*
 * Creates the PaySettingActivity_ViewBinding that links the voice row's clicks to widgetClick,
 * returned as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PaySettingActivity_ViewBinder implements ViewBinder<PaySettingActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, PaySettingActivity target, Object source) {
    return new PaySettingActivity_ViewBinding<>(target, finder, source);
  }
}
