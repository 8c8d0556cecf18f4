package com.quadaren.smartpay.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a sonic session's page over HTTP with the WebView's user agent, for pages loaded without
 * the local sonic cache.
 */
public class SonicConnection extends SonicSessionConnection {
    private final Context context;
    private HttpURLConnection connection;

    public SonicConnection(Context context, SonicSession session, Intent intent) {
        super(session, intent);
        this.context = context.getApplicationContext();
    }

    @Override
    protected int internalConnect() {
        try {
            connection = (HttpURLConnection) new URL(session.getUrl()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(15_000);
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(context));
            return connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    protected BufferedInputStream internalGetResponseStream() {
        try {
            return connection == null ? null : new BufferedInputStream(connection.getInputStream());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
