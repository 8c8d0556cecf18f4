/*
 * Returns a CodeActivity_ViewBinding that wires CodeActivity's download-button click handler and
 * later serves as its Unbinder.
 */
package com.quadaren.smartpay.ui.home.code;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class CodeActivity_ViewBinder implements ViewBinder<CodeActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, CodeActivity target, Object source) {
    return new CodeActivity_ViewBinding<>(target, finder, source);
  }
}
