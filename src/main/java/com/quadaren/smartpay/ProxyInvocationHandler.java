package com.quadaren.smartpay;

import java.lang.reflect.InvocationHandler;

/**
 * Wraps the calls of a Retrofit service (token upkeep: http2.proxy). ServiceFactory.create sets
 * proxyObject to the Retrofit service the wrapped calls are made on.
 */
public abstract class ProxyInvocationHandler implements InvocationHandler {
    protected Object proxyObject;
}
