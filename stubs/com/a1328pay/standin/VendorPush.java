package com.a1328pay.standin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the vendor push clouds and their SDKs' delivery (Getui, Xiaomi, Huawei; none is served by a
 * registry), shared by the stand-ins in stubs/com/igexin, stubs/com/xiaomi and stubs/com/huawei. Registering
 * gives the device a token of that vendor (kept in the app's preferences, as the vendor SDKs keep theirs). A
 * second later the token is handed to the push SDK as the SDK's vendor receivers hand it: the local broadcast
 * "com.brisatix.push.<WOSAIPUSH_APPID>" with actionkey 100004, channelKey and clientIdKey. The vendor's
 * long connection is stood in for by polling, every two seconds, what the push stand-in server queued for
 * the token (GET <standin.vendor.url, default https://push.merchant-pay.example>/api/v1/vendor/{token}/messages);
 * each message is delivered by starting BrisatixPushService with the extras pushmsgkey, channelKey, taskIdKey.
 */
public final class VendorPush {
    private static final String TAG = "VendorPush";
    private static final Map<String, VendorPush> RUNNING = new HashMap<>();

    private final Context context;
    private final String channel;
    private final String token;
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor();
    private volatile boolean enabled = true;
    private int tasks;

    private VendorPush(Context context, String channel) {
        this.context = context.getApplicationContext();
        this.channel = channel;
        SharedPreferences prefs = this.context.getSharedPreferences("vendor_push_standin", Context.MODE_PRIVATE);
        String t = prefs.getString(channel, null);
        if (t == null) {
            t = channel.toLowerCase() + "-" + UUID.randomUUID();
            prefs.edit().putString(channel, t).apply();
        }
        token = t;
    }

    /** Registers this device with a vendor (channel: GETUI, XIAOMI or HUAWEI); a second call does nothing. */
    public static synchronized void register(Context context, String channel) {
        if (RUNNING.containsKey(channel)) return;
        final VendorPush vendor = new VendorPush(context, channel);
        RUNNING.put(channel, vendor);
        vendor.poller.schedule(new Runnable() {
            @Override
            public void run() {
                vendor.handOverToken();
            }
        }, 1, TimeUnit.SECONDS);
        vendor.poller.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                vendor.poll();
            }
        }, 2, 2, TimeUnit.SECONDS);
    }

    /** Stops the vendor's delivery to this device. */
    public static synchronized void unregister(String channel) {
        VendorPush vendor = RUNNING.remove(channel);
        if (vendor != null) vendor.poller.shutdownNow();
    }

    /** Whether pass-through messages of that vendor reach the app (Huawei's switch). */
    public static synchronized void setEnabled(String channel, boolean enabled) {
        VendorPush vendor = RUNNING.get(channel);
        if (vendor != null) vendor.enabled = enabled;
    }

    private void handOverToken() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Intent intent = new Intent("com.brisatix.push." + info.metaData.getString("WOSAIPUSH_APPID"));
            intent.setPackage(context.getPackageName());
            intent.putExtra("actionkey", 100004);
            intent.putExtra("channelKey", channel);
            intent.putExtra("clientIdKey", token);
            context.sendBroadcast(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "no package info: " + e);
        }
    }

    private void poll() {
        if (!enabled) return;
        try {
            URL url = new URL(System.getProperty("standin.vendor.url", "https://push.merchant-pay.example") + "/api/v1/vendor/" + token + "/messages");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            JSONArray messages = new JSONObject(out.toString("UTF-8")).optJSONArray("data");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.brisatix.pushservice.pushsdk.service.BrisatixPushService");
                intent.putExtra("pushmsgkey", messages.getString(i));
                intent.putExtra("channelKey", channel);
                intent.putExtra("taskIdKey", channel.toLowerCase() + "-task-" + (++tasks));
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.d(TAG, channel + " poll failed: " + e);
        }
    }
}
