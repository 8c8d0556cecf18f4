/*
 * Creates a SignInfoActivity_ViewBinding for the given activity and source and returns it as the
 * Unbinder to release later.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class SignInfoActivity_ViewBinder implements ViewBinder<SignInfoActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, SignInfoActivity target, Object source) {
    return new SignInfoActivity_ViewBinding<>(target, finder, source);
  }
}
