/*
 * Measures height with an AT_MOST spec of Integer.MAX_VALUE >> 2 instead of the parent's spec, so
 * the list takes the height of all its expanded rows and an enclosing ScrollView does the
 * scrolling. The shift keeps the size clear of the two top bits where MeasureSpec stores the mode.
 */
package com.quadaren.smartpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 测量时展开全部高度，便于放在ScrollView中使用。
 */
public class ObservableExpandableListview extends ExpandableListView {

    public ObservableExpandableListview(Context context) {
        super(context);
    }

    public ObservableExpandableListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableExpandableListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
