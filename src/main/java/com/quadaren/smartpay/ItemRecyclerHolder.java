/*
 * Wraps a RecyclerView item view and stores it in view. bind receives the activity, item,
 * position, last-item flag, selectable flag, full list and adapter, but by default passes only the
 * activity and item to bindData.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 *ViewHolder 用于RecyclerView item的数据绑定
 *
 */

public abstract class ItemRecyclerHolder<T> extends RecyclerView.ViewHolder {
    public View view;

    public ItemRecyclerHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    public void bind(Activity activity, T data, int position, boolean isLast, boolean selectable, List items, BaseRecyclerAdapter listAdapter) {
        bindData(activity, data);
    }


    public abstract void bindData(Activity activity, T data);
}
