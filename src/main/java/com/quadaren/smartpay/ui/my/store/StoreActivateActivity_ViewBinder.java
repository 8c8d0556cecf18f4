/*
 * Creates the view binding for a StoreActivateActivity. The returned Unbinder later detaches both
 * click listeners.
 */
package com.quadaren.smartpay.ui.my.store;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class StoreActivateActivity_ViewBinder implements ViewBinder<StoreActivateActivity> {
  @Override
  public Unbinder bind(final ViewFinder finder, final StoreActivateActivity target, Object source) {
    return new StoreActivateActivity_ViewBinding<>(target, finder, source);
  }
}
