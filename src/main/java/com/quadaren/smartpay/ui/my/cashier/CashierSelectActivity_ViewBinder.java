/*
 * Builds the CashierSelectActivity_ViewBinding for a target activity; the returned Unbinder later
 * removes the search-box text watcher.
 */
package com.quadaren.smartpay.ui.my.cashier;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class CashierSelectActivity_ViewBinder implements ViewBinder<CashierSelectActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, CashierSelectActivity target, Object source) {
        return new CashierSelectActivity_ViewBinding<CashierSelectActivity>(target,finder,source);
    }
}
