/*
 * Creates a CodeActivateActivity_ViewBinding for the target, which wires its light toggle click;
 * the returned Unbinder removes that wiring.
 */
package com.quadaren.smartpay.ui.home.code;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class CodeActivateActivity_ViewBinder implements ViewBinder<CodeActivateActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, CodeActivateActivity target, Object source) {
    return new CodeActivateActivity_ViewBinding<>(target, finder, source);
  }
}
