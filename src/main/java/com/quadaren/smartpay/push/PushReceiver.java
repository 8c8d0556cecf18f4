/*
 * Receives push-service broadcasts and switches on the integer extra "brisatix.push.action".
 * Action 10001 carries a message: its messageId, expiry and payload are stitched into one JSON
 * object, parsed as PushMsgInfo and handed to PushNotifier. Action 10002 stores the clientId in
 * SettingsPreferences, and any other action is ignored.
 */
package com.quadaren.smartpay.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.push.model.PushMsgInfo;

/**
 * 推送广播接收器
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "PushReceiver";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle=intent.getExtras();

        // getInt returns 0 when the key is absent, which falls through to the default case.
        switch (bundle.getInt("brisatix.push.action")) {
            case 10001:
                //获取推送任务的messageId
                String messageId = bundle.getString("messageId");
                //获取推送任务的到期时间戳
                Long expiry = bundle.getLong("expiry");
                //获取推送任务的内容
                String payload = bundle.getString("payload");
                Log.e("Bundle Content", ("Key=" + "messageId" + ", content=" + messageId));
                Log.e("Bundle Content", ("Key=" + "expiry" + ", content=" + expiry));
                Log.e("Bundle Content", ("Key=" + "payload" + ", content=" + payload));

                // payload is inserted without quotes, so it must already be JSON text, while
                // messageId is placed inside quotes as is. For example, id m1, expiry 60 and
                // payload {"a":1} give {"messageId":"m1","expiry":60,"payload":{"a":1}}.
                final PushMsgInfo pushMsgInfo = GsonUtil.fromJson3(String.format("{\"messageId\":\"%s\",\"expiry\":%d,\"payload\":%s}", messageId, expiry, payload), PushMsgInfo.class);
                PushNotifier.getInstance().handlePushInfo(context, pushMsgInfo);
                break;
            case 10002:
                String clientId = bundle.getString("clientId");
                Log.e("Bundle Content", ("Key=" + "clientId" + ", content=" + clientId));
                SettingsPreferences.getInstance().setClientId(clientId);
                break;
            default:
                break;
        }
    }

}
