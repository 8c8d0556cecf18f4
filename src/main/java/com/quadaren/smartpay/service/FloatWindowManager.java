/*
 * Static manager for four overlay windows: a small floating view, a big view, a launcher view and
 * a success view. All four are added to and removed from the screen through one cached
 * WindowManager. Each show method creates its view if it is null and builds its LayoutParams only
 * the first time. Each hide method removes the view and nulls the reference, so the next show
 * builds a new view but reuses the saved params. isAnyViewShowing and isLauncherShowing test these
 * shared static references. The small view's params compared against the launcher's params decide
 * the launcher status.
 */
package com.quadaren.smartpay.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.floats.FloatWindowBigView;
import com.quadaren.smartpay.widget.floats.FloatWindowLauncher;
import com.quadaren.smartpay.widget.floats.FloatWindowSmallView;
import com.quadaren.smartpay.widget.floats.FloatWindowSuccessView;
import com.quadaren.util.app.DeviceInfo;

/**
 * Des:悬浮窗管理器
 */

public class FloatWindowManager {

    /**
     * Filled once by getWindowManager from the first Context it receives; later contexts do not
     * replace it.
     */
    private static WindowManager windowManager;

    /**
     * 小悬浮窗的视图
     */
    private static FloatWindowSmallView smallView;
    /**
     * 大悬浮窗的视图
     */
    private static FloatWindowBigView bigView;
    /**
     * 启动悬浮窗的视图
     */
    private static FloatWindowLauncher launcherView;

    /**
     * 成功弹窗的视图
     */
    private static FloatWindowSuccessView successView;
    /**
     * 小悬浮窗的参数
     */
    private static LayoutParams smallParams;
    /**
     * 大悬浮窗的参数
     */
    private static LayoutParams bigParams;
    /**
     * 启动悬浮窗的参数
     */
    private static LayoutParams launcherParams;

    /**
     * 成功弹窗的参数
     */
    private static LayoutParams successParams;

    /**
     * 显示小悬浮窗
     */
    @SuppressLint("NewApi")
    public static void showSmallView(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // statusBarHeight holds the full display height. On a 1080x1920 display the first layout
        // gives x = 1080, putting the left edge at the right border under LEFT|TOP gravity, and y
        // = 1920 / 4 = 480.
        int statusBarHeight = windowManager.getDefaultDisplay().getHeight();
        if (smallView == null) {

            smallView = new FloatWindowSmallView(context);
            if (smallParams == null) {
                smallParams = new LayoutParams();
                smallParams.x = screenWidth;
                smallParams.y = statusBarHeight / 4;

                // 按系统版本选择悬浮窗类型
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    smallParams.type = overlayType();
                } else {
                    // Before N, KitKat and later take TYPE_TOAST and older releases
                    // TYPE_SYSTEM_ALERT; from N on the choice is left to overlayType.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        smallParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        smallParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                }

                smallParams.format = PixelFormat.RGBA_8888;
                smallParams.gravity = Gravity.LEFT | Gravity.TOP;
                smallParams.width = FloatWindowSmallView.viewWidth;
                smallParams.height = FloatWindowSmallView.viewHeight;
                // Not focusable and not touch-modal, so key input stays with the window below and
                // touches outside the small view go to other windows.
                smallParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                        | LayoutParams.FLAG_NOT_TOUCH_MODAL;
            }
        }
        // Runs on every show, even when the view already existed, so the view always holds the
        // same params object the window manager receives.
        smallView.setParams(smallParams);
        // addView attaches a new window on each call, which is why FloatWindowService calls
        // hideSmallView before this in onStartCommand.
        windowManager.addView(smallView, smallParams);

    }

    /**
     * 将小悬浮窗从屏幕上移除
     */
    @SuppressLint("NewApi")
    public static void hideSmallView(Context context) {
        if (smallView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallView);
            // Nulling the reference makes isAnyViewShowing report false and makes the next
            // showSmallView build a new view.
            smallView = null;
        }
    }

    /**
     * 显示大悬浮窗
     */
    @SuppressLint("NewApi")
    public static void showBigView(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        if (bigView == null) {

            bigView = new FloatWindowBigView(context);
            if (bigParams == null) {
                bigParams = new LayoutParams();
                // Centres the view: a 1080x1920 screen with a 600x400 view gives x = 540 - 300 =
                // 240 and y = 960 - 200 = 760.
                bigParams.x = screenWidth / 2 - FloatWindowBigView.viewWidth / 2;
                bigParams.y = screenHeight / 2 - FloatWindowBigView.viewHeight / 2;
                // The big, launcher and success views take overlayType directly, with no pre-N
                // branch, and set no flags.
                bigParams.type = overlayType();
                bigParams.format = PixelFormat.RGBA_8888;
                bigParams.gravity = Gravity.LEFT | Gravity.TOP;
                bigParams.width = FloatWindowBigView.viewWidth;
                bigParams.height = FloatWindowBigView.viewHeight;
            }
        }
        windowManager.addView(bigView, bigParams);
    }

    /**
     * 将大悬浮窗从屏幕上移除
     */
    @SuppressLint("NewApi")
    public static void hideBigView(Context context) {
        if (bigView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(bigView);
            bigView = null;
        }
    }

    /**
     * 显示启动悬浮窗
     */
    @SuppressLint("NewApi")
    public static void showLauncher(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        if (launcherView == null) {
            launcherView = new FloatWindowLauncher(context);
            if (launcherParams == null) {
                launcherParams = new LayoutParams();
                launcherParams.x = screenWidth / 2 - FloatWindowLauncher.viewWidth / 2;
                // Bottom-centred: y = screenHeight - viewHeight puts the launcher's bottom edge on
                // the display's bottom, e.g. 1920 - 200 = 1720.
                launcherParams.y = screenHeight - FloatWindowLauncher.viewHeight;
                launcherParams.type = overlayType();
                launcherParams.format = PixelFormat.RGBA_8888;
                launcherParams.gravity = Gravity.LEFT | Gravity.TOP;
                launcherParams.width = FloatWindowLauncher.viewWidth;
                launcherParams.height = FloatWindowLauncher.viewHeight;

            }
        }
        windowManager.addView(launcherView, launcherParams);
    }

    /**
     * 将启动悬浮窗从屏幕上移除
     */
    @SuppressLint("NewApi")
    public static void hideLauncher(Context context) {
        if (launcherView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(launcherView);
            launcherView = null;
        }
    }

    /**
     * 显示成功悬浮窗
     */
    @SuppressLint("NewApi")
    public static void showSuccessView(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        if (successView == null) {
            successView = new FloatWindowSuccessView(context);
            if (successParams == null) {
                successParams = new WindowManager.LayoutParams();
                successParams.x = screenWidth / 2 - FloatWindowSuccessView.viewWidth / 2;
                // A negative y places the success view one view height above the top edge, fully
                // off screen at first.
                successParams.y = -FloatWindowSuccessView.viewHeight;
                successParams.type = overlayType();
                successParams.gravity = Gravity.LEFT | Gravity.TOP;
                successParams.format = PixelFormat.RGBA_8888;
                successParams.width = FloatWindowSuccessView.viewWidth;
                successParams.height = FloatWindowSuccessView.viewHeight;
            }
        }
        successView.setParams(successParams);
        windowManager.addView(successView, successParams);
    }

    /**
     * 将成功悬浮窗从屏幕上移除
     */
    @SuppressLint("NewApi")
    public static void hideSuccessView(Context context) {
        if (successView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(successView);
            successView = null;
        }
    }


    /**
     * 小悬浮窗是否位于启动悬浮窗之上
     */
    public static boolean isSmallViewOverLauncher() {
        // True when the small view's left x lies within the launcher's horizontal span and its
        // bottom edge reaches the launcher's top. Example: a launcher at x 440, width 200, y 1720,
        // with the small view at x 500, y 1650, height 100, passes because 440 <= 500 <= 640 and
        // 1750 >= 1720. Both params must already exist from earlier show calls.
        if (smallParams.x >= launcherParams.x && smallParams.x <= launcherParams.x + launcherParams.width && smallParams.y + smallParams.height >= launcherParams.y) {
            return true;
        }
        return false;
    }

    /**
     * 更新启动按钮状态
     */
    public static void updateLauncherStatus() {
        if (launcherView != null) {
            // Tells the launcher view whether the small view currently overlaps it; nothing
            // happens while the launcher is hidden.
            launcherView.updateLauncherStatus(isSmallViewOverLauncher());
        }
    }

    /**
     * 更新内存百分比数字
     */
    public static void updateSmallViewPercent(Context context) {
        if (smallView != null) {
            TextView percentView = (TextView) smallView.findViewById(R.id.percent);
            // Puts DeviceInfo's memory usage value into the small view's percent TextView; skipped
            // while the small view is hidden.
            percentView.setText(DeviceInfo.getMemoryUsagePercent(context));
        }
    }

    /**
     * 是否有悬浮窗正在显示（不含启动悬浮窗）
     */
    public static boolean isAnyViewShowing() {
        return smallView != null || bigView != null || successView != null;
    }

    /**
     * 是否启动图正在显示
     */
    public static boolean isLauncherShowing() {
        return launcherView != null;
    }

    /**
     * Android 8 refuses TYPE_PHONE windows from apps; overlays take TYPE_APPLICATION_OVERLAY there.
     */
    private static int overlayType() {
        // On 7.x the small view still gets TYPE_PHONE from here through its N branch, while on 8.0
        // and later every view here gets TYPE_APPLICATION_OVERLAY.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

}
