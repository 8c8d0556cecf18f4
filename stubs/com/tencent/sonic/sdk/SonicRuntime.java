package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * Stand-in for VasSonic's runtime (see SonicEngine): what the app gives the engine, here only its
 * context.
 */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
