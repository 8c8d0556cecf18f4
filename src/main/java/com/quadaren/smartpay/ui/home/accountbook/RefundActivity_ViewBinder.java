/*
 * Builds a RefundActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases the confirm button's click wiring.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class RefundActivity_ViewBinder implements ViewBinder<RefundActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final RefundActivity target, Object source) {
    return new RefundActivity_ViewBinding<>(target, finder, source);
  }
}
