package com.quadaren.ui.component.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 轮播图：子 View 依次显示，每 3 秒切换一次，显示在窗口上时自动开始。
 */
public class Banner extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setAutoStart(true);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }
}
