/*
 * Converts between px, dp and sp using the display metrics of a Context's resources, reads screen
 * size, status bar height and touch slop, and rescales density so layouts fit a fixed design
 * width. The conversion helpers read the live metrics on each call. After adaptScreen has
 * overwritten the application and activity metrics, every later dp or sp conversion through those
 * Resources uses the adapted density. adaptScreen stores the system density and scaledDensity in
 * static fields on its first call, and later calls depend on those stored values.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

public class ScreenAdapter {

    /**
     * Original system density and scaledDensity, captured once by adaptScreen; 0 means they have
     * not been captured yet.
     */
    private static float density, scaledDensity;
    /**
     * Screen width in dp that adaptScreen maps onto the full pixel width of the display.
     */
    private static float designWidth = 375;

    public static int pxToDp(float px, Context context) {
        float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds to nearest for non-negative results, e.g. 100 px
        // at density 2.75 gives 36.36 + 0.5, which is cast to 36.
        return (int) (px / scale + 0.5f);
    }

    public static int dpToPx(float dp, Context context) {
        float scale = getDensity(context);
        return (int) (dp * scale + 0.5f);
    }

    public static float dpToPxFloat(float dp, Context context) {
        float scale = getDensity(context);
        return dp * scale;
    }

    public static int pxToSp(float pxValue, Context context) {
        float fontScale = getScaledDensity(context);
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int spToPx(float spValue, Context context) {
        float fontScale = getScaledDensity(context);
        return (int) (spValue * fontScale + 0.5f);
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    public static float getScaledDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.scaledDensity;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    // 反射来获取状态栏的高度
    public static int getStatusBarHeightReflect(Context context) {
        int result = 0;
        try {
            // Reads the int field status_bar_height of the internal dimension class as a resource
            // id, then resolves it to pixels; any failure on the way is printed and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getTouchSlop(Context context) {
        // Paging touch slop, already scaled to pixels for this device.
        return ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public static void adaptScreen(@NonNull Application application,
                                   @NonNull Activity activity) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Captures the system values only on the first call, because later calls see metrics this
        // method has already overwritten and would lose the real ratio between scaledDensity and
        // density.
        if (0 == density) {
            density = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null) {
                        float fontScale = newConfig.fontScale;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // Scale so that the screen width equals the design width in dp
        float targetDensity = appDisplayMetrics.widthPixels / designWidth;
        // Keeps the user's font scale. With widthPixels 1080, targetDensity is 1080 / 375 = 2.88.
        // If the system had density 3 and scaledDensity 3.3, the result is 2.88 * 1.1 = 3.168, and
        // densityDpi becomes (int) 460.8 = 460.
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (160.0f * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's Resources carry their own DisplayMetrics, so they get the same three
        // values as the application's.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
