/*
 * Singleton that hands incoming push messages to PushVoiceQueue and builds notifications and the
 * message-screen launch for them. Each notification carries a one-shot broadcast PendingIntent
 * aimed at PushClickReceiver. That intent holds the push type and the payload as extras, which the
 * receiver reads back to decide what a tap does.
 */
package com.quadaren.smartpay.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quadaren.smartpay.NotificationHelper2;
import com.quadaren.smartpay.entity2.MessageData;
import com.quadaren.smartpay.push.model.PushMsgInfo;
import com.quadaren.smartpay.push.model.PushPayLoad;
import com.quadaren.smartpay.ui.message.MessageActivity;

/**
 * 描述: 消息推送通知类
 */
public class PushNotifier {
    public final static String KEY_PUSH_TYPE = "key_push_type";
    public final static String KEY_PUSH_INFO = "key_push_info";
    public final static String TYPE_BRISATIX = "push_type_brisatix";
    public final static String TYPE_EM = "push_type_em";

    /**
     * Incremented for each notification and used as the PendingIntent request code. Because extras
     * do not count when PendingIntents are matched, distinct codes keep a later notification from
     * reusing an earlier intent.
     */
    private int requestCode;
    private static PushNotifier instance;
    private PushMsgInfo lastInfo;
    private boolean pendingFlag;

    private PushNotifier() {
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public synchronized static PushNotifier getInstance()
    {
        if (null == instance)
        {
            instance = new PushNotifier();
        }
        return instance;
    }

    /**
     * Only enqueues the message; notification and sound happen when PushVoiceQueue processes it,
     * and the context is not used here.
     */
    public void handlePushInfo(Context context, PushMsgInfo pushMsgInfo) {
        PushVoiceQueue.getInstance().enqueue(pushMsgInfo);
    }

    // brisatix 类型推送的 notification
    public void showBrisatixNotification(Context context, PushPayLoad.MsgBean payload) {
        Intent intent = new Intent(context, PushClickReceiver.class);
        intent.putExtra(KEY_PUSH_TYPE, TYPE_BRISATIX);
        intent.putExtra(KEY_PUSH_INFO, payload);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode++, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationHelper2.getInstance(context).show(context, pendingIntent, payload.getTitle(), context.getApplicationInfo().icon, payload.getTitle(), payload.getBody(), 0, 3);
    }

    // em 类型推送的 notification
    public void showEmNotification(Context context, MessageData messageItem) {
        Intent intent = new Intent(context, PushClickReceiver.class);
        // key_push_type：推送类型
        intent.putExtra(KEY_PUSH_TYPE, TYPE_EM);
        // key_push_info：消息内容
        intent.putExtra(KEY_PUSH_INFO, messageItem);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode++, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationHelper2.getInstance(context).show(context, pendingIntent, messageItem.getTitle(), context.getApplicationInfo().icon, messageItem.getName(), messageItem.getTitle(), 0, 3);
    }

    //打开消息展示界面
    public void openMessageActivity(Context context, MessageData mMessageList) {
        // Only the message name is passed on, as "title". NEW_TASK allows a start from a
        // non-Activity context such as the receiver's, and CLEAR_TOP with SINGLE_TOP reuses an
        // existing MessageActivity on top instead of stacking another.
        Intent msgIntent = new Intent(context, MessageActivity.class);
        msgIntent.putExtra("title", mMessageList.getName());
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(msgIntent);
    }

}
