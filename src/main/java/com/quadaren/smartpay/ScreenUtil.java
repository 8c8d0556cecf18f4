/*
 * Static cache of display metrics, plus an in-place integer sort. loadDisplayMetrics fills density
 * and screen size from an activity's default display only while one of them is still 0, so later
 * calls keep the first values. It clears lastWidth and lastHeight on every call.
 */
package com.quadaren.smartpay;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static float density;
    public static int screenHeight;
    public static int screenWidth;
    public static int lastHeight;
    public static int lastWidth;

    public static int scrollOffset = 0;
    public static boolean debugMode = false;
    public static boolean landscape = false;
    public static boolean fullscreen = false;

    public static void loadDisplayMetrics(Activity activity) {
        if (ScreenUtil.density == 0 || ScreenUtil.screenWidth == 0
                || ScreenUtil.screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();

            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            ScreenUtil.density = dm.density;
            ScreenUtil.screenHeight = dm.heightPixels;
            ScreenUtil.screenWidth = dm.widthPixels;
        }
        ScreenUtil.lastWidth = 0;
        ScreenUtil.lastHeight = 0;
    }

    // 冒泡排序 根据拿到的数组进行升序排序 把最大的数放到最后一位上
    public int[] bubbleSort(int[] array) {
        // Each outer pass bubbles the largest of array[0..i] into index i; for example, [3, 1, 2]
        // becomes [1, 2, 3] on the first pass. The same array object is returned, sorted.
        for (int i = array.length - 1; i >= 0; i--) {
            for (int j = 0; j < i; j++) {
                if (array[j] > array[j + 1]) {
                    int tmp;
                    tmp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = tmp;
                }
            }
        }
        return array;
    }
}
