package com.brisatix.pushservice.pushsdk.http;

import android.content.Context;

import com.brisatix.pushservice.pushsdk.service.BrisatixPushService;
import com.quadaren.smartpay.PushUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the push server is: its base URL and its domain come from the manifest's meta-data
 * (WOSAIPUSH_BASE_URL, WOSAIPUSH_DOMAIN); the IP preset map gives addresses to use for a domain without
 * resolving it (none is preset: every domain is resolved).
 */
public class BrisatixPushConfig {
    private static final Map<String, String> IP_SET = Collections.unmodifiableMap(new HashMap<String, String>());

    /** The base URL without a trailing "/", or null when the manifest names none. */
    public static String getBaseUrl(Context context) {
        String url = PushUtils.getMetaData(context, "WOSAIPUSH_BASE_URL", BrisatixPushService.class);
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getDomain(Context context) {
        return PushUtils.getMetaData(context, "WOSAIPUSH_DOMAIN", BrisatixPushService.class);
    }

    public static Map<String, String> getIPSet() {
        return IP_SET;
    }
}
