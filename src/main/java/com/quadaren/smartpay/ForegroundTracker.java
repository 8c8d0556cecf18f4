package com.quadaren.smartpay;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity last created or resumed, held weakly so a finished one can go. */
public final class ForegroundTracker {
    private static final ForegroundTracker INSTANCE = new ForegroundTracker();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ForegroundTracker() {
    }

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
