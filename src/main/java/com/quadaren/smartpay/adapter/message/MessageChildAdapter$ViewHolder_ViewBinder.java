/*
 * Casts the untyped target to MessageChildAdapter.ViewHolder and returns a
 * MessageChildHolderBinder, constructed with the ViewFinder and source.
 */
package com.quadaren.smartpay.adapter.message;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class MessageChildAdapter$ViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(ViewFinder viewFinder, Object target, Object source) {
		return (createUnbinder(viewFinder, (MessageChildAdapter.ViewHolder) target, source));
	}
	
	public Unbinder createUnbinder(ViewFinder viewFinder, MessageChildAdapter.ViewHolder target, Object source) {
		return new
			MessageChildHolderBinder<>
			(target, viewFinder, source);
	}
}
