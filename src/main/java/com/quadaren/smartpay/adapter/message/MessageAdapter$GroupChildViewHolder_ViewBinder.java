/*
 * Binds an untyped target to MessageAdapter.GroupChildViewHolder by casting it, then builds a
 * GroupChildViewHolderUnbinder, whose constructor performs the view lookups immediately.
 */
package com.quadaren.smartpay.adapter.message;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class MessageAdapter$GroupChildViewHolder_ViewBinder implements ViewBinder {
	@Override
	public Unbinder bind(ViewFinder viewFinder, Object target, Object source) {
		// A target of any other type fails here with ClassCastException.
		return (createUnbinder(viewFinder, (MessageAdapter.GroupChildViewHolder) target, source));
	}
	
	public Unbinder createUnbinder(ViewFinder viewFinder, MessageAdapter.GroupChildViewHolder target, Object source) {
		return new
			GroupChildViewHolderUnbinder<>
			(target, viewFinder, source);
	}
}
