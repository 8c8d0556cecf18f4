/*
 * List that measures its height against an AT_MOST cap of Integer.MAX_VALUE >> 2 in place of the
 * parent's spec, so it takes the full height of its rows inside a ScrollView. The shift keeps the
 * size out of the two mode bits of MeasureSpec.
 */
package com.quadaren.smartpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ObservableListView extends ListView {

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxSize = Integer.MAX_VALUE >> 2;
        //使ListView的大小最大为设置的最大值
        int expandSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
