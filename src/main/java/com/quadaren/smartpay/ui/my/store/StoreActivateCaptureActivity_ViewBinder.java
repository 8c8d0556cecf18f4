/*
 * Creates a StoreActivateCaptureActivity_ViewBinding for the given target and source, and returns
 * it as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.store;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class StoreActivateCaptureActivity_ViewBinder implements ViewBinder<StoreActivateCaptureActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final StoreActivateCaptureActivity target, Object source) {
    return new StoreActivateCaptureActivity_ViewBinding<>(target, finder, source);
  }
}
