package com.quadaren.smartpay;

/**
 * Handed to each route interceptor; it must call one of the two, or the route stops there.
 */
public interface InterceptorCallback {
    void onContinue(RouteRequest request);

    void onInterrupt(Throwable exception);
}
