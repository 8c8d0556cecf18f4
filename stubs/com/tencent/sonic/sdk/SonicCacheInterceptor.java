package com.tencent.sonic.sdk;

/**
 * Stand-in for VasSonic's cache interceptor (see SonicEngine): gives a session's cached html, or
 * null for none; the stand-in keeps no cache, so without an interceptor there is none either.
 */
public abstract class SonicCacheInterceptor {
    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public abstract String getCacheData(SonicSession session);
}
