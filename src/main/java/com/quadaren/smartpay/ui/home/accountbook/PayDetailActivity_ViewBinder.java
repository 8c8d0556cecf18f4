/*
 * Builds a PayDetailActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases the print button's click wiring.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class PayDetailActivity_ViewBinder implements ViewBinder<PayDetailActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final PayDetailActivity target, Object source) {
    return new PayDetailActivity_ViewBinding<>(target, finder, source);
  }
}
