/*
 * Posts a system notification that opens the given intent when tapped, numbering each notification
 * from a static counter so that successive calls do not replace one another. A pending intent is
 * built first: with a synthetic parent back stack when MainActivity is not in the task list, or as
 * a plain activity launch otherwise. On Android O and later, a channel is registered before the
 * notification is built with the platform builder; older versions use the support-library compat
 * builder with the same title, text and intent.
 */
package com.quadaren.smartpay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.a1328pay.R;
import com.quadaren.smartpay.ui.main.MainActivity;
import com.quadaren.util.app.AppUtils;

public class NotificationHelper {

    /**
     * Next id to hand out, starting at 1 and counting up for the life of the process. It is used
     * both as the pending-intent request code and as the notification id, so each notification
     * keeps its own intent instead of FLAG_UPDATE_CURRENT overwriting the extras of an earlier
     * one.
     */
    private static int notificationId = 1;

    public static void showNotification(Context context, String title, String content, Intent intent) {
        PendingIntent pendingIntent;
        // When MainActivity is not running, the stack builder adds the parent activities of the
        // intent's component, so Back from the opened screen leads to a parent rather than out of
        // the app.
        if (!AppUtils.isActivityInTasks(context, MainActivity.class.getSimpleName())) {
            android.support.v4.app.TaskStackBuilder stackBuilder = android.support.v4.app.TaskStackBuilder.create(context);
            stackBuilder.addParentStack(intent.getComponent());
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(NotificationHelper.notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, NotificationHelper.notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String channelId = "移动收银台";
        // Reads the counter before incrementing it, so the id passed to notify matches the request
        // code used above; for example, the first call uses 1 for both and leaves the field at 2.
        int notificationId = NotificationHelper.notificationId++;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The same fixed string serves as channel id and display name. Once the channel
            // exists, creating it again does not change its light or vibration settings.
            NotificationChannel mChannel = new NotificationChannel(channelId, "移动收银台", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            // Per the platform's vibration pattern format, the values alternate between pause and
            // vibrate durations in milliseconds, starting with a pause.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
            // A null or empty title falls back to the app name; auto-cancel removes the
            // notification once it is tapped.
            Notification notification = new Notification.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title)
                    .setContentText(content)
                    .setTicker(content)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .setChannelId(channelId)
                    .build();
            notificationManager.notify(notificationId, notification);
        } else {
            Notification notification2 = new android.support.v4.app.NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title)
                    .setContentText(content)
                    .setDefaults(2)
                    .setTicker(content)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .build();
            notificationManager.notify(notificationId, notification2);
        }
    }
}
