/*
 * Fills the view fields of a MessageAdapter.GroupChildViewHolder by looking up five views by id in
 * a source object through ViewFinder, and clears them again on unbind. Binding happens in the
 * constructor, so the holder is usable as soon as the unbinder exists. unbind works once: it nulls
 * the stored target, so a second call throws IllegalStateException.
 */
package com.quadaren.smartpay.adapter.message;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

/**
 * Simple Unbinder for type {@link MessageAdapter.GroupChildViewHolder}.
 */
public class GroupChildViewHolderUnbinder<T extends MessageAdapter.GroupChildViewHolder> implements Unbinder {
	protected T target;
	
	public GroupChildViewHolderUnbinder(T target, ViewFinder viewFinder, Object source) {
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
		target.lv_child =
			viewFinder
				.findRequiredViewAsType(source
					, R.id.lv_child
					, "field 'lv_child'"
					, ListView.class);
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
		target.lv_child = null;
		
		// Dropping the reference is what makes the null check at the top reject a repeated unbind.
		this.target = null;
	}
}
