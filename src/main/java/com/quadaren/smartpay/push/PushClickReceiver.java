/*
 * Receives the broadcast fired when a push notification is tapped and routes the tap by its push
 * type extra on the handler's thread. TYPE_EM taps open the message screen with the MessageData
 * extra; TYPE_BRISATIX taps take no further action here.
 */
package com.quadaren.smartpay.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.quadaren.smartpay.entity2.MessageData;

/**
 * 描述: 推送通知点击事件的广播接收
 */
public class PushClickReceiver extends BroadcastReceiver {

    private Handler handler = new Handler();

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 获取推送消息类型
        final String pushType = intent.getStringExtra(PushNotifier.KEY_PUSH_TYPE);

        // 通过 handler 处理点击
        handler.post(new Runnable() {
            @Override
            public void run() {
            if (pushType.equals(PushNotifier.TYPE_BRISATIX)) {
            } else if (pushType.equals(PushNotifier.TYPE_EM)) {
                PushNotifier.getInstance().openMessageActivity(context, (MessageData) intent.getSerializableExtra(PushNotifier.KEY_PUSH_INFO));
            }
            }
        });
    }

}
