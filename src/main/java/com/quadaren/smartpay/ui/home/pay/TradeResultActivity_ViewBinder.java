/*
 * Creates the TradeResultActivity_ViewBinding that wires the confirm button and returns it as the
 * Unbinder that detaches it.
 */
package com.quadaren.smartpay.ui.home.pay;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class TradeResultActivity_ViewBinder implements ViewBinder<TradeResultActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final TradeResultActivity target, Object source) {
    return new TradeResultActivity_ViewBinding<>(target, finder, source);
  }
}
