/*
 * Creates an AccountBookActivity_ViewBinding for the target activity; the returned Unbinder later
 * releases the click wiring.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class AccountBookActivity_ViewBinder implements ViewBinder<AccountBookActivity> {
    @Override public Unbinder bind(ViewFinder finder, final AccountBookActivity target, Object source) {
        return new AccountBookActivity_ViewBinding<>(target, finder, source);
    }
}
