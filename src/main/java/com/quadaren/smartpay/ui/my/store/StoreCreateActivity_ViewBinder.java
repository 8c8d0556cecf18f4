/*
 * Builds the StoreCreateActivity_ViewBinding that attaches StoreCreateActivity's click and text
 * listeners, and returns it as the Unbinder.
 */
package com.quadaren.smartpay.ui.my.store;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class StoreCreateActivity_ViewBinder implements ViewBinder<StoreCreateActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final StoreCreateActivity target, Object source) {
    return new StoreCreateActivity_ViewBinding<>(target, finder, source);
  }
}
