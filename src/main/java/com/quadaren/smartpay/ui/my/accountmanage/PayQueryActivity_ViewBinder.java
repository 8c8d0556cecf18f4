/*
 * Creates the binding that wires a PayQueryActivity's panel, header texts, list and close button,
 * returned as an Unbinder.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PayQueryActivity_ViewBinder implements ViewBinder<PayQueryActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, PayQueryActivity target, Object source) {
    return new PayQueryActivity_ViewBinding<>(target, finder, source);
  }
}
