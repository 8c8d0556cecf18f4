/*
 * Creates the TenantDetailActivity_ViewBinding for a target, which wires the click listeners and
 * is returned as the Unbinder that later detaches them.
 */
package com.quadaren.smartpay.ui.my;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class TenantDetailActivity_ViewBinder implements ViewBinder<TenantDetailActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, TenantDetailActivity target, Object source) {
    return new TenantDetailActivity_ViewBinding<>(target, finder, source);
  }
}
