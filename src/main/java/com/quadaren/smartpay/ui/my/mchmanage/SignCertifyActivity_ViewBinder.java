/*
 * Creates the binding for a SignCertifyActivity: bind passes the finder, target and source to
 * SignCertifyActivity_ViewBinding, which wires the clicks, and returns that object as the
 * Unbinder.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SignCertifyActivity_ViewBinder implements ViewBinder<com.quadaren.smartpay.ui.my.mchmanage.SignCertifyActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, com.quadaren.smartpay.ui.my.mchmanage.SignCertifyActivity target, Object source) {
    return new SignCertifyActivity_ViewBinding<>(target, finder, source);
  }
}
