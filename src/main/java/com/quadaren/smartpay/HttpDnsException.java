package com.quadaren.smartpay;

/**
 * A host that HttpDnsService could not resolve and had no address of.
 */
public class HttpDnsException extends RuntimeException {
    public HttpDnsException(String host, Throwable cause) {
        super("cannot resolve " + host, cause);
    }
}
