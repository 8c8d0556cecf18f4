/*
 * Casts the untyped target to MessageAdapter.GroupViewHolder and returns a
 * GroupViewHolderUnbinder, which does its view lookups while being constructed.
 */
package com.quadaren.smartpay.adapter.message;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class MessageAdapter$GroupViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(ViewFinder viewFinder, Object target, Object source) {
		return (createUnbinder(viewFinder, (MessageAdapter.GroupViewHolder) target, source));
	}
	
	/**
	 * Generic type is inferred from target.
	 */
	public Unbinder createUnbinder(ViewFinder viewFinder, MessageAdapter.GroupViewHolder target, Object source) {
		return new
			GroupViewHolderUnbinder<>
			(target, viewFinder, source);
	}
}
