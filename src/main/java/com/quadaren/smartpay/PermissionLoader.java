package com.quadaren.smartpay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The device settings still missing for payment notices to be shown and spoken while the app is in
 * the background, in the order they should be granted. Background running (auto start) can't be
 * read back, so it is always listed.
 */
public final class PermissionLoader {

    private PermissionLoader() {
    }

    public static List<Permission2> loadPermissions(Context context) {
        List<Permission2> list = new ArrayList<>();
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            list.add(new Permission2("允许通知，收款到账时在通知栏提醒", new Permission2.Action() {
                @Override
                public void execute(AppCompatActivity activity) {
                    Intent intent = Build.VERSION.SDK_INT >= 26
                            ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                            : appDetails(activity);
                    open(activity, intent);
                }
            }));
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= 23 && power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            list.add(new Permission2("关闭电池优化，锁屏后仍能语音播报收款", new Permission2.Action() {
                @Override
                public void execute(AppCompatActivity activity) {
                    open(activity, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                }
            }));
        }
        list.add(new Permission2("允许自启动和后台运行，应用被清理后仍能收到收款通知", new Permission2.Action() {
            @Override
            public void execute(AppCompatActivity activity) {
                open(activity, appDetails(activity));
            }
        }));
        return list;
    }

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Opens intent, or the app's details screen where a device has no such settings screen. */
    private static void open(AppCompatActivity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(appDetails(activity));
        }
    }
}
