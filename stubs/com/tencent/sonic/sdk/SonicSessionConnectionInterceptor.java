package com.tencent.sonic.sdk;

import android.content.Intent;

/**
 * Stand-in for VasSonic's connection interceptor (see SonicEngine): gives the connection a session
 * reads its page through.
 */
public abstract class SonicSessionConnectionInterceptor {
    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}
