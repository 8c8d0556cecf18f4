package com.quadaren.smartpay;

import android.content.Context;

/**
 * Readies the woven aspects (single click, permission, DbRealm, logger): advice that needs a Context
 * and has no activity at hand uses the application context given here.
 */
public final class AspectInitializer {
    private static Context context;

    private AspectInitializer() {
    }

    public static void init(Context context) {
        AspectInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
