package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMap's geocoding search (AMap's search SDK is not served): answers a coordinates
 * question from Android's Geocoder, off the main thread, to the listener on the main thread; code
 * 1000 with the address, 1802 when none could be had.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_FAILED = 1802;

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = null;
                try {
                    List<Address> found = Geocoder.isPresent() ? new Geocoder(context)
                            .getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1) : null;
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        address = new RegeocodeAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                                a.getMaxAddressLineIndex() < 0 ? "" : a.getAddressLine(0));
                    }
                } catch (IOException e) {
                    // answered as a failure below
                }
                final RegeocodeResult result = address == null ? null : new RegeocodeResult(address);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, result == null ? CODE_FAILED : CODE_SUCCESS);
                        }
                    }
                });
            }
        }, "amap-geocode").start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
