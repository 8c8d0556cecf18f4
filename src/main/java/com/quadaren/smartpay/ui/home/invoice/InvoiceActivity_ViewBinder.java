/*
 * Creates the InvoiceActivity_ViewBinding for a target, which finds its views in source through
 * finder and returns itself as the Unbinder.
 */
package com.quadaren.smartpay.ui.home.invoice;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class InvoiceActivity_ViewBinder implements ViewBinder<InvoiceActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, final InvoiceActivity target, Object source) {
    return new InvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
