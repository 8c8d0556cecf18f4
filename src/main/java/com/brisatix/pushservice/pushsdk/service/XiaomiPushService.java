package com.brisatix.pushservice.pushsdk.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class XiaomiPushService implements PushService {

    private static final String TAG = XiaomiPushService.class.getSimpleName();

    private static final String APP_ID = "MIPUSH_APPID";
    private static final String APP_KEY = "MIPUSH_APPKEY";

    private static final String INFO_PREFIX = "mi:";

    public static PushService getInstance(Context context) {

        if (shouldInit(context)) {

            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String APP_ID = appInfo.metaData.getString("MIPUSH_APPID");
                String APP_KEY = appInfo.metaData.getString("MIPUSH_APPKEY");

                // strip the "mi:" prefix from the meta-data values
                if (APP_ID != null && APP_ID.startsWith(INFO_PREFIX)) {
                    APP_ID = APP_ID.replace(INFO_PREFIX, "");
                }
                if (APP_KEY!=null && APP_KEY.startsWith(INFO_PREFIX)) {
                    APP_KEY = APP_KEY.replace(INFO_PREFIX, "");
                }

                MiPushClient.registerPush(context, APP_ID, APP_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "initializing Xiaomi SDK within BrisatixPushSDK...");
            return new XiaomiPushService();
        }
        return null;
    }

    private static boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
