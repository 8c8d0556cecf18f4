/*
 * Owns one ListView item view for BaseDataAdapter. The Context constructor inflates the subclass's
 * layout with no parent, and bind passes only the context and item to bindData.
 */
package com.quadaren.smartpay;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

/**
 *ViewHolder 用于ListView item的创建/绑定
 *
 */

public abstract class ItemViewHolder<T> {
    public View view;

    /**
     * Leaves view null, so a subclass using this constructor must set view before the adapter
     * reads holder.view.
     */
    public ItemViewHolder() {
    }


    public ItemViewHolder(Context context) {
        // getLayoutId is called inside the super constructor, before subclass fields are set, so
        // it must not depend on them.
        view = View.inflate(context, getLayoutId(), null);
    }

    public void bind(Context context, T data, int position, boolean isLast, boolean selectable, List items, BaseDataAdapter listAdapter) {
        bindData(context, data);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public abstract void bindData(Context context, T data);
}
