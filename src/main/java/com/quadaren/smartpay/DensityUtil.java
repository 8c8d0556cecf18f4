package com.quadaren.smartpay;

import android.content.Context;

/**
 * dp 与 px 换算、屏幕宽度。
 */
public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Same as dp2px. */
    public static int dpToPx(float dp, Context context) {
        return dp2px(dp, context);
    }

    /** Same as dp2px. */
    public static int dip2px(float dp, Context context) {
        return dp2px(dp, context);
    }

    /** Same as dp2px. */
    public static int dipToPx(float dp, Context context) {
        return dp2px(dp, context);
    }

    /**
     * Width of the display in px, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Same as getScreenWidth. */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }
}
