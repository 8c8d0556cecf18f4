package com.quadaren.smartpay;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.quadaren.smartpay.common.ApplicationEx;

/**
 * The device's location through one AMap client: start hands each fix to the listener until stop.
 */
public final class AMapLocationHelper {
    private static final AMapLocationHelper INSTANCE = new AMapLocationHelper();

    private AMapLocationClient client;

    private AMapLocationHelper() {
    }

    public static AMapLocationHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void start(AMapLocationListener listener) {
        stop();
        client = new AMapLocationClient(ApplicationEx.getInstance());
        client.setLocationListener(listener);
        client.startLocation();
    }

    public synchronized void stop() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }
}
