package com.quadaren.ui.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签条目：左侧标签，右侧内容文字和箭头。
 * <p>
 * The label comes from {@code android:text} in XML or from setLabelText.
 */
public class LabelItemView extends IconItemView {

    public LabelItemView(Context context) {
        super(context);
    }

    public LabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(int resId) {
        titleText.setText(resId);
    }

    public void setLabelText(CharSequence text) {
        titleText.setText(text);
    }
}
