package com.quadaren.smartpay;

/**
 * Says for a host whether HttpDnsService should give no address for it, so the caller resolves it the usual way.
 */
public interface HttpDnsDegradeListener {
    boolean shouldDegradeHttpDNS(String hostName);
}
