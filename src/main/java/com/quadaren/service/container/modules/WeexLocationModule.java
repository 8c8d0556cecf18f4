/*
 * Gives Weex pages the device location and reverse geocoding, reporting the module name
 * hmLocation. getLocation starts the shared location helper. Its listener turns the first fix into
 * a map of string fields, stops the helper and answers the callback. A nonzero error code stops
 * the helper and sends an error reply instead. convertLocation reverse-geocodes a coordinate pair
 * supplied by the caller through the shared geocode helper and replies with the area names and
 * formatted address. Every reply uses invokeAndKeepAlive, so the JS callback stays usable after it
 * fires.
 */
package com.quadaren.service.container.modules;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.ResultUtil;
import com.quadaren.smartpay.AMapLocationHelper;
import com.quadaren.smartpay.GeocodeHelper;
import com.quadaren.smartpay.WeexMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WeexLocationModule extends WeexBaseModule {
    @WeexMethod
    public void getLocation(final JSCallback callback) {
        // The result is only delivered through the callback, so there is nothing to start without
        // one.
        if (callback == null) {
            return;
        }

        AMapLocationHelper.getInstance().start(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                VdsAgent.onLocationChanged(this, location);
                // Any nonzero error code counts as failure. The helper is stopped before the error
                // reply, as on success, so every answered call leaves the helper stopped.
                if (location.getErrorCode() != 0) {
                    AMapLocationHelper.getInstance().stop();
                    callback.invokeAndKeepAlive(ResultUtil.error("定位失败"));
                    return;
                }
                // Numbers become strings by concatenation with "", e.g. a longitude of 121.47
                // becomes "121.47". Both accuracy keys carry the same getAccuracy value, and
                // postcode is always empty.
                Map<String, String> results = new HashMap<>();
                results.put("longitude", "" + location.getLongitude());
                results.put("latitude", "" + location.getLatitude());
                results.put("speed", "" + location.getSpeed());
                results.put("altitude", "" + location.getAltitude());
                results.put("verticalAccuracy", "" + location.getAccuracy());
                results.put("horizontalAccuracy", "" + location.getAccuracy());
                results.put("country", location.getCountry());
                results.put("province", location.getProvince());
                results.put("city", location.getCity());
                results.put("district", location.getDistrict());
                results.put("street", location.getStreet());
                results.put("name", location.getDescription());
                results.put("postcode", "");
                results.put("address", location.getAddress());
                results.put("fullAddress", location.getAddress());

                // Stopping after the first good fix makes each getLocation call a one-shot
                // request, so a later call has to start the helper again.
                AMapLocationHelper.getInstance().stop();
                callback.invokeAndKeepAlive(ResultUtil.success(results));
            }
        });
    }

    @WeexMethod()
    public void convertLocation(final Map<String, Object> map, final JSCallback callback) {
        // A null or empty map, or a missing callback, ends the call at once. An error reply is
        // sent only when there is a callback to receive it.
        if (map == null || map.keySet().size() == 0 || callback == null) {
            if (callback != null) {
                callback.invokeAndKeepAlive(ResultUtil.error("请传入坐标数据"));
            }
            return;
        }

        // latitude and longitude may arrive as numbers or numeric strings. A missing key or an
        // unparsable value sends an error reply, before any search starts.
        final double latitude;
        final double longitude;
        try {
            // String.valueOf turns a missing key into "null", and parsing that throws
            // NumberFormatException. For example, {latitude: 31.2} with no longitude reaches the
            // catch below.
            latitude = Double.parseDouble(String.valueOf(map.get("latitude")));
            longitude = Double.parseDouble(String.valueOf(map.get("longitude")));
        } catch (NumberFormatException e) {
            callback.invokeAndKeepAlive(ResultUtil.error("请传入坐标数据"));
            return;
        }

        GeocodeHelper.getInstance().geocode(latitude, longitude, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only rCode 1000 is taken as success; every other code gets the error reply.
                if (rCode == 1000) {
                    RegeocodeAddress address = result.getRegeocodeAddress();
                    Map<String, String> results = new HashMap<>();
                    // The reply echoes the caller's parsed coordinates, not values read from the
                    // search result. Country and street are always empty here.
                    results.put("longitude", "" + longitude);
                    results.put("latitude", "" + latitude);
                    results.put("country", "");
                    results.put("province", address.getProvince());
                    results.put("city", address.getCity());
                    results.put("district", address.getDistrict());
                    results.put("street", "");
                    results.put("address", address.getFormatAddress());
                    results.put("fullAddress", address.getFormatAddress());

                    callback.invokeAndKeepAlive(ResultUtil.success(results));
                } else {
                    callback.invokeAndKeepAlive(ResultUtil.error("获取数据失败"));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    @Override
    public String moduleName() {
        return "hmLocation";
    }
}
