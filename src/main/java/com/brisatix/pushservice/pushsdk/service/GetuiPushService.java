package com.brisatix.pushservice.pushsdk.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class GetuiPushService implements PushService {

    public static final int REQUEST_PERMISSION = 0;
    private Context mContext;
    private static PushService instance;
    private static final String TAG = GetuiPushService.class.getSimpleName();

    public GetuiPushService(Context context) {
        mContext = context;
    }

    public static PushService getInstance(Context context) {
        if (instance == null) {
            instance = new GetuiPushService(context);

            Log.d(TAG, "initializing Getui SDK within BrisatixPushSDK...");
            try {
                PushManager.getInstance().initialize(context.getApplicationContext(), BrisatixGetuiService.class);
            } catch (Exception ex) {
                Log.d(TAG, "Getui SDK init faild" + ex.getMessage());
            }
        }
        return instance;
    }

}
