package com.quadaren.smartpay;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves host names to addresses through the system's resolver and keeps each answer for a minute
 * (when the cache is on). With expired addresses allowed, an address older than that is still given
 * while a fresh one is looked up in the background.
 */
public class HttpDnsService {
    private static final long TTL_MILLIS = 60 * 1000L;

    private final Map<String, String> addresses = new ConcurrentHashMap<>();
    private final Map<String, Long> resolvedAt = new ConcurrentHashMap<>();
    private boolean cachedIpEnabled;
    private boolean expiredIpEnabled;
    private HttpDnsDegradeListener degradationFilter;

    HttpDnsService() {
    }

    public void setCachedIpEnabled(boolean enabled) {
        cachedIpEnabled = enabled;
    }

    public void setExpiredIpEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    public void setDegradationFilter(HttpDnsDegradeListener filter) {
        degradationFilter = filter;
    }

    /** Resolves the hosts in the background, so their first requests find them cached. */
    public void setPreResolveHosts(final List<String> hosts) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String host : hosts) {
                    try {
                        resolve(host);
                    } catch (HttpDnsException e) {
                        // resolved again on first use
                    }
                }
            }
        }, "httpdns-preresolve").start();
    }

    /**
     * The address of host, or null when the degradation filter says so or host is an address already.
     * Throws HttpDnsException when host can't be resolved and no address of it is known.
     */
    public String getIpByHost(final String host) {
        if (degradationFilter != null && degradationFilter.shouldDegradeHttpDNS(host)) {
            return null;
        }
        if (host.matches("[0-9.]+") || host.contains(":")) {
            return null;
        }
        String ip = cachedIpEnabled ? addresses.get(host) : null;
        if (ip != null && System.currentTimeMillis() - resolvedAt.get(host) < TTL_MILLIS) {
            return ip;
        }
        if (ip != null && expiredIpEnabled) {
            setPreResolveHosts(java.util.Collections.singletonList(host));
            return ip;
        }
        try {
            return resolve(host);
        } catch (HttpDnsException e) {
            if (ip != null) {
                return ip;
            }
            throw e;
        }
    }

    private String resolve(String host) {
        try {
            String ip = InetAddress.getByName(host).getHostAddress();
            // The time goes in first, so a reader that finds the address also finds its time.
            resolvedAt.put(host, System.currentTimeMillis());
            addresses.put(host, ip);
            return ip;
        } catch (UnknownHostException e) {
            throw new HttpDnsException(host, e);
        }
    }
}
