/*
 * Posts status-bar notifications. All methods except show use the plat_notification_layout view,
 * which holds a title, the content and the app icon; show uses a NotificationCompat builder
 * instead. getInstance hands out one shared instance and also stores the NotificationManager that
 * every show method posts through, so it must be called first. Each notification takes the next id
 * from a static counter, so earlier ones are not replaced. The variants differ only in what a tap
 * opens. All of them set auto-cancel and silently drop any exception.
 */
package com.quadaren.smartpay;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import com.a1328pay.R;

public class NotificationHelper2 {

    /**
     * Static, and replaced on each getInstance call with the manager from the latest context.
     */
    private static NotificationManager notificationManager;
    private static NotificationHelper2 instance;
    /**
     * Starts at 256 and rises by one per notification. showIntentNotification also reads it as a
     * request code.
     */
    private static int nextNotificationId = 256;

    /**
     * The instance is created lazily and then kept, but the manager is fetched again on every
     * call.
     */
    public static NotificationHelper2 getInstance(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (instance == null) {
            instance = new NotificationHelper2();
        }
        return instance;
    }

    public void showNotification(Context context, String hint, int imgId, String title, String content) {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means matching intents share one
            // PendingIntent, which is updated rather than created anew for each notification.
            PendingIntent localPendingIntent = PendingIntent.getActivity(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification(imgId, hint, System.currentTimeMillis());
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.plat_notification_layout);
            // The image slot gets the application's icon; imgId is used only as the status-bar
            // icon.
            contentView.setImageViewResource(R.id.id_item_img, context.getApplicationInfo().icon);
            contentView.setTextViewText(R.id.id_notification_title, title);
            contentView.setTextViewText(R.id.id_notification_content, content);
            notification.contentView = contentView;
            notification.contentIntent = localPendingIntent;
            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    public void showClassNotification(Context context, Class<?> cls, String hint, int imgId, String title, String content, int mode) {
        try {
            Intent localIntent = new Intent(context, cls);
            // The action and target class define the intent, so calls for the same class reuse one
            // PendingIntent under request code 0.
            localIntent.setAction("com.lakala.android.action.intenttosplash");
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent localPendingIntent = PendingIntent.getActivity(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification(imgId, hint, System.currentTimeMillis());
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            // mode is a Notification.DEFAULT_* bit mask that selects default sound, vibration or
            // lights; 0 selects none.
            notification.defaults = mode;

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.plat_notification_layout);
            contentView.setImageViewResource(R.id.id_item_img, context.getApplicationInfo().icon);
            contentView.setTextViewText(R.id.id_notification_title, title);
            contentView.setTextViewText(R.id.id_notification_content, content);
            notification.contentView = contentView;

            notification.contentIntent = localPendingIntent;

            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    public void showUrlNotification(Context context, String url, String hint, int imgId, String title, String content, int mode) {
        try {
            // A tap opens the url with ACTION_VIEW in whichever app handles it. setFlags replaces
            // any earlier flags.
            Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent localPendingIntent = PendingIntent.getActivity(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification(imgId, hint, System.currentTimeMillis());
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            notification.defaults = mode;

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.plat_notification_layout);
            contentView.setImageViewResource(R.id.id_item_img, context.getApplicationInfo().icon);
            contentView.setTextViewText(R.id.id_notification_title, title);
            contentView.setTextViewText(R.id.id_notification_content, content);
            notification.contentView = contentView;

            notification.contentIntent = localPendingIntent;

            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    public void showIntentNotification(Context context, Intent intent, String hint, int imgId, String title, String content, int mode) {
        try {
            // The request code equals the id that nextId() is about to hand out. Each call
            // therefore gets its own PendingIntent, and earlier ones keep their intents.
            PendingIntent localPendingIntent = PendingIntent.getActivity(context, nextNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification(imgId, hint, System.currentTimeMillis());
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            notification.defaults = mode;

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.plat_notification_layout);
            contentView.setImageViewResource(R.id.id_item_img, context.getApplicationInfo().icon);
            contentView.setTextViewText(R.id.id_notification_title, title);
            contentView.setTextViewText(R.id.id_notification_content, content);
            notification.contentView = contentView;
            notification.contentIntent = localPendingIntent;

            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    public void showPendingIntentNotification(Context context, PendingIntent intent, String hint, int imgId, String title, String content, int mode) {
        try {
            // The caller's PendingIntent is used as given.
            Notification notification = new Notification(imgId, hint, System.currentTimeMillis());
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            notification.defaults = mode;

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.plat_notification_layout);
            contentView.setImageViewResource(R.id.id_item_img, context.getApplicationInfo().icon);
            contentView.setTextViewText(R.id.id_notification_title, title);
            contentView.setTextViewText(R.id.id_notification_content, content);
            notification.contentView = contentView;
            notification.contentIntent = intent;

            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the notification through NotificationCompat with priority 2, the maximum. The same
     * PendingIntent serves as both full-screen and content intent. imgId serves as the small icon
     * and, decoded to a bitmap, as the large icon.
     */
    @TargetApi(16)
    public void show(Context context, PendingIntent intent, String hint, int imgId, String title, String content, int number, int defaultModeInt) {
        try {
            android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), imgId);
            builder.setSmallIcon(imgId)
                    .setTicker(hint)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setPriority(2)
                    .setLargeIcon(icon)
                    .setDefaults(defaultModeInt)
                    .setFullScreenIntent(intent, true)
                    .setContentIntent(intent);
            // The badge count is set only for positive numbers.
            if (number > 0) {
                builder.setNumber(number);
            }
            Notification notification = builder.build();
            notificationManager.notify(nextId(), notification);
        } catch (Exception e) {
        }
    }

    /**
     * Post-increment returns the current value, so ids run 256, 257, 258 and so on.
     */
    private int nextId() {
        return nextNotificationId++;
    }
}
