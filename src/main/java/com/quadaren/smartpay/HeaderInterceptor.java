package com.quadaren.smartpay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every platform request carries: JSON accepted, and a User-Agent naming the app,
 * its version and the device. A request's own headers are kept.
 */
public class HeaderInterceptor implements Interceptor {
    private final String userAgent;

    public HeaderInterceptor(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        userAgent = context.getPackageName() + "/" + version
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("Accept") == null) builder.header("Accept", "application/json");
        if (request.header("User-Agent") == null) builder.header("User-Agent", userAgent);
        return chain.proceed(builder.build());
    }
}
