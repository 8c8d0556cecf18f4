package com.quadaren.smartpay;

import android.content.Context;
import android.location.LocationManager;

/** Readies the device's location service for the app's location requests. */
public final class LocationInitializer {
    private static final LocationInitializer INSTANCE = new LocationInitializer();

    private LocationManager locationManager;

    private LocationInitializer() {
    }

    public static LocationInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
