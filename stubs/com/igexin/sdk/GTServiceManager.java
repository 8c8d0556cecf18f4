// Stand-in for Getui's service core (com.igexin.sdk, not served by any registry), run by the app's Getui
// service: while that service lives, the device is registered with Getui and gets its messages
// (see com/a1328pay/standin/VendorPush.java).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.a1328pay.standin.VendorPush;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Service service) {
        VendorPush.register(service, "GETUI");
    }

    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        VendorPush.unregister("GETUI");
    }

    public void onLowMemory() {
    }
}
