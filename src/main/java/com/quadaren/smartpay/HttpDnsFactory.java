package com.quadaren.smartpay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One HttpDnsService per account.
 */
public final class HttpDnsFactory {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDnsFactory() {
    }

    public static synchronized HttpDnsService create(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            SERVICES.put(accountId, service = new HttpDnsService());
        }
        return service;
    }
}
