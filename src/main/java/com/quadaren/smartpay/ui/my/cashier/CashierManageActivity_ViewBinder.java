/*
 * Builds the CashierManageActivity_ViewBinding for a target activity; the returned Unbinder later
 * removes the tvDesc click wiring.
 */
package com.quadaren.smartpay.ui.my.cashier;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class CashierManageActivity_ViewBinder implements ViewBinder<CashierManageActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, CashierManageActivity target, Object source) {
        return new CashierManageActivity_ViewBinding<CashierManageActivity>(target,finder,source);
    }
}
