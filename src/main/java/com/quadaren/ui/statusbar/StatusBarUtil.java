package com.quadaren.ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏颜色与图标深浅。
 * <p>
 * The first change made to an activity's status bar records its colour, flags and system UI
 * visibility; restore (and its other names) puts them back. Icon darkness uses the platform flag
 * (API 23+), which every ROM honours there, so the ROM type passed to setStatusBarStyle is not
 * needed.
 */
public class StatusBarUtil {

    private static final Map<Activity, int[]> ORIGINALS = new WeakHashMap<>();

    private static Window remember(Activity activity) {
        Window window = activity.getWindow();
        if (!ORIGINALS.containsKey(activity)) {
            ORIGINALS.put(activity, new int[]{window.getStatusBarColor(), window.getAttributes().flags,
                    window.getDecorView().getSystemUiVisibility()});
        }
        return window;
    }

    /**
     * White status bar with dark icons.
     */
    public static void applyStatusBar(Activity activity) {
        applyStatusBar(activity, Color.WHITE);
    }

    /**
     * The colour, with dark icons on a light colour and light icons on a dark one.
     */
    public static void applyStatusBar(Activity activity, int color) {
        setColor(activity, color);
    }

    public static void setColor(Activity activity, int color) {
        Window window = remember(activity);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setIconsDark(activity, ColorUtils.calculateLuminance(color) > 0.5);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setLightStatusBar(Activity activity) {
        setIconsDark(activity, true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setDarkStatusBar(Activity activity) {
        setIconsDark(activity, false);
    }

    /**
     * Dark icons when darkIcons is true, light ones otherwise.
     */
    public static void setStatusBarStyle(Activity activity, int romType, boolean darkIcons) {
        setIconsDark(activity, darkIcons);
    }

    private static void setIconsDark(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = remember(activity).getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Content drawn under a fully transparent status bar.
     */
    public static void makeTransparent(Activity activity) {
        Window window = remember(activity);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Content drawn under the system's translucent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        remember(activity).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Puts back the colour, window flags and system UI visibility the status bar had before the
     * first change made here.
     */
    public static void restore(Activity activity) {
        int[] original = ORIGINALS.remove(activity);
        if (original == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(original[0]);
        int mask = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.setFlags(original[1] & mask, mask);
        window.getDecorView().setSystemUiVisibility(original[2]);
    }
}
