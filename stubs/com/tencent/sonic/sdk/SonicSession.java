package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Stand-in for a VasSonic session (see SonicEngine): loads one url into its client once the client
 * is ready. A cache interceptor's html is loaded first when it gives one; with a connection
 * interceptor the page is read through its connection (on a worker thread) and loaded as data;
 * otherwise the client loads the url itself.
 */
public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient client;
    private volatile boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config != null ? config : new SonicSessionConfig();
    }

    public String getUrl() {
        return url;
    }

    /** The client bound to this session, or null before bindClient and after destroy. */
    public SonicSessionClient getSessionClient() {
        return client;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null || client == null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    boolean onClientReady() {
        if (destroyed || client == null) {
            return false;
        }
        String cached = config.cacheInterceptor != null ? config.cacheInterceptor.getCacheData(this) : null;
        if (cached != null) {
            client.loadDataWithBaseUrl(url, cached, "text/html", "utf-8", url);
        } else if (config.connectionInterceptor != null) {
            final SonicSessionConnection connection = config.connectionInterceptor.getConnection(this, new Intent());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String html = read(connection);
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (destroyed) {
                                return;
                            }
                            if (html != null) {
                                client.loadDataWithBaseUrl(url, html, "text/html", "utf-8", url);
                            } else {
                                client.loadUrl(url, null);
                            }
                        }
                    });
                }
            }, "sonic-session").start();
        } else {
            client.loadUrl(url, null);
        }
        return true;
    }

    private static String read(SonicSessionConnection connection) {
        try {
            if (connection.connect() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            BufferedInputStream in = connection.getResponseStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            connection.disconnect();
        }
    }

    public void destroy() {
        destroyed = true;
        client = null;
    }
}
