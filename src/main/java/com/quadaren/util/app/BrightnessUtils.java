/*
 * Reads and changes screen brightness at two levels: system-wide through Settings.System, where
 * the brightness mode and level are stored for the whole device, and per window through the
 * activity's LayoutParams, whose override lasts only while that window is shown. It also sets or
 * clears the window's keep-screen-on flag. Each method is static and independent, with no state
 * kept between calls.
 */
package com.quadaren.util.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessUtils {

    // 是否自动调节亮度，如果是，则返回true
    public static boolean isAutoBrightnessEnabled(Activity activity) {
        boolean isAutoBrightnessEnabled = false;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            // A missing mode setting is caught and leaves the result false, so an unknown mode is
            // reported as manual.
            isAutoBrightnessEnabled = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isAutoBrightnessEnabled;
    }

    //获取屏幕的亮度
    public static int getScreenBrightness(Context context) {
        int brightness = 0;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The system level uses the 0–255 scale; a missing setting is caught and 0 is
            // returned.
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightness;
    }

    // 设置亮度
    public static void setScreenBrightness(Activity activity, int value) {
        // 根据当前进度改变亮度
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Positive values map linearly onto the window's 0–1 scale, e.g. 128 gives 128/255 ≈
        // 0.502. Zero or any negative value selects BRIGHTNESS_OVERRIDE_NONE, so the window
        // follows the system level again.
        float f = (value > 0) ? (value / 255f) : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        layoutParams.screenBrightness = f;
        // Edits to the attributes object take effect only once they are set back on the window.
        activity.getWindow().setAttributes(layoutParams);
    }

    // 设置亮度
    public static void setScreenBrightness(Activity activity, float value) {
        // 根据当前进度改变亮度
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The value is used on the window's 0–1 scale as given, or BRIGHTNESS_OVERRIDE_NONE to
        // drop the override; the system setting is not touched.
        layoutParams.screenBrightness = value;
        window.setAttributes(layoutParams);
    }

    public static void enableAutoBrightness(Activity activity) {
        // Writing Settings.System needs write-settings access on the device; without it the
        // platform throws SecurityException.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // 通知亮度设置已变化
        final String SCREEN_BRIGHTNESS_NAME = "screen_brightness";
        Uri uri = Settings.System.getUriFor(SCREEN_BRIGHTNESS_NAME);
        // Content observers registered on the screen_brightness URI get a change callback and can
        // read the values again.
        activity.getContentResolver().notifyChange(uri, null);
    }

    public static void disableAutoBrightness(Activity activity) {
        // Same write as enableAutoBrightness but with the manual mode value, followed by the same
        // notification.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // 通知亮度设置已变化
        String SCREEN_BRIGHTNESS_NAME = "screen_brightness";
        Uri uri = Settings.System.getUriFor(SCREEN_BRIGHTNESS_NAME);
        activity.getContentResolver().notifyChange(uri, null);
    }

    public static void setBrightnessMode(Activity activity, int mode) {
        // The mode is written as given, with no range check and no change notification.
        Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    // 设置屏幕保持常亮
    public static void setKeepScreenOn(Activity activity, boolean flag) {
        //防止屏幕在使用过程中灭屏(不黑屏)
        if (flag) {    // 启动屏幕常亮
            // FLAG_KEEP_SCREEN_ON holds only while this window is visible; clearing it returns
            // screen timeout to the system.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
