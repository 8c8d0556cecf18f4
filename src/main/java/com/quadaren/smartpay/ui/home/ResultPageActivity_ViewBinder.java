/*
 * Creates a ResultPageActivity_ViewBinding for the target activity; the returned Unbinder later
 * releases the click wiring.
 */
package com.quadaren.smartpay.ui.home;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class ResultPageActivity_ViewBinder implements ViewBinder<ResultPageActivity> {
    @Override public Unbinder bind(ViewFinder finder, final ResultPageActivity target, Object source) {
        return new ResultPageActivity_ViewBinding<>(target, finder, source);
    }
}
