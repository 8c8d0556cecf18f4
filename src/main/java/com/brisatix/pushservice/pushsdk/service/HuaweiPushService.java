package com.brisatix.pushservice.pushsdk.service;

import android.content.Context;
import android.util.Log;

import com.huawei.android.pushagent.api.PushManager;

public class HuaweiPushService implements PushService {
    private static final String TAG = HuaweiPushService.class.getSimpleName();
    public static PushService getInstance(Context context) {

        Log.d(TAG, "initializing Huawei SDK within BrisatixPushSDK...");

        PushManager.requestToken(context);
        PushManager.enableReceiveNormalMsg(context, true);

        return new HuaweiPushService();
    }
}
