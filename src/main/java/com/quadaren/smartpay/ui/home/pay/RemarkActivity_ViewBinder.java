/*
 * Creates the RemarkActivity_ViewBinding that attaches RemarkActivity's listeners and returns it
 * as the Unbinder that detaches them.
 */
package com.quadaren.smartpay.ui.home.pay;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class RemarkActivity_ViewBinder implements ViewBinder<RemarkActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final RemarkActivity target, Object source) {
    return new RemarkActivity_ViewBinding<>(target, finder, source);
  }
}
