package com.quadaren.smartpay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 适配器的监听接口。
 */
public final class AdapterListeners {

    private AdapterListeners() {
    }

    /**
     * position is the holder's adapter position in the RecyclerView, so under a list with a
     * header (XRecyclerView) the first item is 1.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
