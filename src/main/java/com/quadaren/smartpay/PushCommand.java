package com.quadaren.smartpay;

import android.content.Context;
import android.content.Intent;

import com.brisatix.pushservice.pushsdk.service.BrisatixPushService;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * One command of a push action: a local action of the push service (100001 mark read, 100002 resend
 * unread, 100005 delete older messages) with its extras, run by sending it to the service as the app
 * would, on the local broadcast com.brisatix.push.&lt;appId&gt;.
 */
public class PushCommand {
    private final int action;
    private final JSONObject extras;

    PushCommand(int action, JSONObject extras) {
        this.action = action;
        this.extras = extras;
    }

    public void execute(Context context) {
        Intent intent = new Intent("com.brisatix.push." + PushUtils.getMetaData(context, "WOSAIPUSH_APPID", BrisatixPushService.class));
        intent.setPackage(context.getPackageName());
        intent.putExtra("actionkey", action);
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = extras.opt(key);
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        context.sendBroadcast(intent);
    }
}
