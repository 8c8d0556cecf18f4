package com.quadaren.smartpay;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.brisatix.pushservice.pushsdk.model.BrisatixPushSDKMsg;
import com.brisatix.pushservice.pushsdk.model.MessageModel;

import java.util.UUID;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * The push SDK's helpers: its message format, its meta-data, and what it keeps on the device (the client
 * id the push server gave, the device id it registers with).
 */
public final class PushUtils {
    private static final String PREFS = "brisatix_push";

    private PushUtils() {
    }

    /** Emits the message a vendor delivered (see BrisatixPushSDKMsg), or fails on a text that is not one. */
    public static Observable<BrisatixPushSDKMsg> parseMessage(final String text) {
        return Observable.fromCallable(new Callable<BrisatixPushSDKMsg>() {
            @Override
            public BrisatixPushSDKMsg call() {
                BrisatixPushSDKMsg msg = GsonUtil.fromJson3(text, BrisatixPushSDKMsg.class);
                if (msg == null || msg.id == null || msg.payload == null) {
                    throw new IllegalArgumentException("not a push message: " + text);
                }
                return msg;
            }
        });
    }

    public static MessageModel createMessage(String id, long expiry, String payload, boolean read) {
        MessageModel message = new MessageModel();
        message.realmSet$id(id);
        message.realmSet$expiry(expiry);
        message.realmSet$content(payload);
        message.realmSet$read(read);
        return message;
    }

    /** A meta-data value of the component, else of the application; null when neither has it. */
    public static String getMetaData(Context context, String key, Class<?> component) {
        PackageManager pm = context.getPackageManager();
        Bundle data = null;
        try {
            data = pm.getServiceInfo(new ComponentName(context, component), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // not a declared service: the application's meta-data only
        }
        try {
            if (data == null || !data.containsKey(key)) {
                data = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return data == null || data.get(key) == null ? null : String.valueOf(data.get(key));
    }

    public static String getClientId(Context context) {
        return prefs(context).getString("clientId", null);
    }

    public static void saveClientId(Context context, String clientId) {
        prefs(context).edit().putString("clientId", clientId).apply();
    }

    /** The device's Android id, or, where it has none, an id made once for this installation. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = prefs(context).getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs(context).edit().putString("deviceId", id).apply();
            }
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
