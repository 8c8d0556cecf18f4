package com.quadaren.smartpay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

/**
 * One navigation to a route path, built by ServiceLocator.withPath: the extras, the transition and
 * the request code, then navigate() or start(activity).
 */
public final class RouteRequest {
    private final String path;
    private final Bundle extras = new Bundle();
    private Bundle options;
    private int requestCode = -1;
    private int flags;

    RouteRequest(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return path == null ? null : Uri.parse(path);
    }

    public Bundle getExtras() {
        return extras;
    }

    /** The ActivityOptions bundle of withOptions, or null. */
    public Bundle getOptions() {
        return options;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** The Intent flags of withFlags (FLAG_ACTIVITY_...), 0 when none. */
    public int getFlags() {
        return flags;
    }

    /** Adds every entry of bundle to the extras; null adds nothing. */
    public RouteRequest withExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteRequest withOptions(ActivityOptionsCompat compat) {
        options = compat == null ? null : compat.toBundle();
        return this;
    }

    /** Intent flags (FLAG_ACTIVITY_...) for the activity started; not a request code. */
    public RouteRequest withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** A code of 0 or more starts the activity for a result when an activity starts it. */
    public RouteRequest withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Opens the route from the application: an activity is started (nothing is returned), a
     * fragment or service is returned.
     */
    public Object navigate() {
        return ServiceLocator.getInstance().navigate(this, null);
    }

    /** Opens the route from activity (null: from the application), for a result when a request code is set. */
    public Object start(Activity activity) {
        return ServiceLocator.getInstance().navigate(this, activity);
    }

    public Object start(Activity activity, int requestCode) {
        return withRequestCode(requestCode).start(activity);
    }
}
