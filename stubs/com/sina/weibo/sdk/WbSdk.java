package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK (not served). The real SDK hands a share or a login to the Weibo app
 * through intents and hears the answer back; so does this stand-in: the app's key from install,
 * the message (share.WbShareHandler) or the login request (auth.sso.SsoHandler) as intent extras
 * to the Weibo app's package, and the answer read from the intent that comes back.
 */
public class WbSdk {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        if (authInfo == null) {
            throw new IllegalStateException("WbSdk.install has not been called");
        }
        return authInfo;
    }
}
