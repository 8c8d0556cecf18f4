/*
 * Factory for the view binding: bind only builds a CustomerServiceActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.quadaren.smartpay.ui.message;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewFinder;
import com.quadaren.smartpay.ViewBinder;

public final class CustomerServiceActivity_ViewBinder implements ViewBinder<CustomerServiceActivity> {

    @Override
    public Unbinder bind(ViewFinder finder, final CustomerServiceActivity target, Object source) {
        return new CustomerServiceActivity_ViewBinding<>(target, finder, source);
    }
}
