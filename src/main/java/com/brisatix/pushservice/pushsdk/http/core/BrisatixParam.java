package com.brisatix.pushservice.pushsdk.http.core;

/**
 * A named request parameter; one with a null value is left out of the request.
 */
public interface BrisatixParam {
    String getName();

    Object getValue();
}
