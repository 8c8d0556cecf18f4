package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMap's location client (AMap, a location service, is not served): answers from
 * Android's LocationManager, the last known fix of the best enabled provider first, then each new
 * fix, with the address Android's Geocoder gives (looked up off the main thread); the listener
 * hears on the main thread until stopLocation. Without location permission it hears nothing.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private HandlerThread worker;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public synchronized void startLocation() {
        if (worker != null) {
            return;
        }
        worker = new HandlerThread("amap-location");
        worker.start();
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                final Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    new Handler(worker.getLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(last);
                        }
                    });
                }
                manager.requestLocationUpdates(provider, 2000, 0, updates, worker.getLooper());
                return;
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
    }

    /** On the worker thread: the fix with its address, to the listener on the main thread. */
    private void deliver(Location location) {
        final AMapLocation fix = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fix.setAddress(found.get(0));
                }
            } catch (IOException e) {
                // the fix goes without an address
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener l = listener;
                if (l != null && worker != null) {
                    l.onLocationChanged(fix);
                }
            }
        });
    }

    public synchronized void stopLocation() {
        if (worker == null) {
            return;
        }
        manager.removeUpdates(updates);
        worker.quit();
        worker = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
