/*
 * Fills the five view fields of a MessageAdapter.GroupViewHolder, including the read-more
 * RelativeLayout, by id lookups through ViewFinder in the constructor, and nulls them in unbind.
 * The stored target doubles as a used-once flag: after unbind it is null, so calling unbind again
 * throws IllegalStateException.
 */
package com.quadaren.smartpay.adapter.message;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

/**
 * Simple Unbinder for type {@link MessageAdapter.GroupViewHolder}.
 */
public class GroupViewHolderUnbinder<T extends MessageAdapter.GroupViewHolder> implements Unbinder {
	protected T target;
	
	/**
	 * Each lookup passes the id, a field label and the expected view class, and the resulting view
	 * is assigned straight onto the holder field.
	 */
	public GroupViewHolderUnbinder(T target, ViewFinder viewFinder, Object source) {
		this.target = target;
		target.tv_top_time =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.tv_top_time
					, "field 'tv_top_time'"
					, TextView.class);
		target.tv_title =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.tvTitle
					, "field 'tv_title'"
					, TextView.class);
		target.tv_time =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.tvTime
					, "field 'tv_time'"
					, TextView.class);
		target.iv_icon =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.ivIcon
					, "field 'iv_icon'"
					, ImageView.class);
		target.rl_read_more =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.rl_read_more
					, "field 'rl_read_more'"
					, RelativeLayout.class);
	}
	
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.tv_top_time = null;
		target.tv_title = null;
		target.tv_time = null;
		target.iv_icon = null;
		target.rl_read_more = null;
		
		// Cleared last so the holder is released and a later unbind fails fast.
		this.target = null;
	}
}
