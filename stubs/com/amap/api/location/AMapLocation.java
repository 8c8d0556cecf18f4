package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * Stand-in for AMap's location fix (the AMap location SDK is not served; see AMapLocationClient):
 * an Android Location with the address Android's Geocoder gives for it, when it gives one.
 */
public class AMapLocation extends Location {
    private Address address;

    public AMapLocation(Location location) {
        super(location);
    }

    void setAddress(Address address) {
        this.address = address;
    }

    /** 0 for a fix, else AMap's error code; this stand-in delivers fixes only. */
    public int getErrorCode() {
        return 0;
    }

    public String getCountry() {
        return address == null ? "" : nonNull(address.getCountryName());
    }

    public String getProvince() {
        return address == null ? "" : nonNull(address.getAdminArea());
    }

    public String getCity() {
        return address == null ? "" : nonNull(address.getLocality());
    }

    public String getDistrict() {
        return address == null ? "" : nonNull(address.getSubLocality());
    }

    public String getStreet() {
        return address == null ? "" : nonNull(address.getThoroughfare());
    }

    public String getDescription() {
        return address == null ? "" : nonNull(address.getFeatureName());
    }

    public String getAddress() {
        return address == null || address.getMaxAddressLineIndex() < 0 ? "" : nonNull(address.getAddressLine(0));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
