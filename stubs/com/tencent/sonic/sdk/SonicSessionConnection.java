package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;

/**
 * Stand-in for VasSonic's page connection (see SonicEngine): connect gives the response code, then
 * the response body is read from getResponseStream.
 */
public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent != null ? intent : new Intent();
    }

    public synchronized int connect() {
        return internalConnect();
    }

    public synchronized BufferedInputStream getResponseStream() {
        return internalGetResponseStream();
    }

    public abstract void disconnect();

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();
}
