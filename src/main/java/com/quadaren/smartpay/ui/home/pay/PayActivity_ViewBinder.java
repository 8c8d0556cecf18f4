/*
 * Creates the view bindings for a PayActivity: bind hands finder, target and source to
 * PayActivity_ViewBinding, whose returned Unbinder undoes them.
 */
package com.quadaren.smartpay.ui.home.pay;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {

	@Override
	public Unbinder bind(ViewFinder finder, PayActivity target, Object source) {
		return new PayActivity_ViewBinding<>(target, finder, source);
	}
}
