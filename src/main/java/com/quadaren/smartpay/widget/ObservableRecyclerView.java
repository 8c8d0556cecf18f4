/*
 * RecyclerView whose height is measured against an AT_MOST cap of Integer.MAX_VALUE >> 2 in place
 * of the parent's spec, so it can size to its content inside a scrolling parent. The width spec is
 * passed through as received.
 */
package com.quadaren.smartpay.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ObservableRecyclerView extends RecyclerView {
    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxSize = Integer.MAX_VALUE >> 2;
        //使RecyclerView的大小最大为设置的最大值
        int expandSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
