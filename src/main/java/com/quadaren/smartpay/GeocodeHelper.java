package com.quadaren.smartpay;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.quadaren.smartpay.common.ApplicationEx;

/**
 * The address of a place through AMap's geocoding search.
 */
public final class GeocodeHelper {
    private static final GeocodeHelper INSTANCE = new GeocodeHelper();
    /** How far from the point, in metres, an address may lie. */
    private static final float RADIUS = 200f;

    private GeocodeHelper() {
    }

    public static GeocodeHelper getInstance() {
        return INSTANCE;
    }

    public void geocode(double latitude, double longitude, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch search = new GeocodeSearch(ApplicationEx.getInstance());
        search.setOnGeocodeSearchListener(listener);
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), RADIUS, GeocodeSearch.AMAP));
    }
}
