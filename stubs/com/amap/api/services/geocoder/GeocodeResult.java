package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's address-to-coordinates result (see GeocodeSearch); the app asks none.
 */
public class GeocodeResult {
}
