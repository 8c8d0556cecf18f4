package com.brisatix.pushservice.pushsdk.http.core;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * A hook of BrisatixHttpClient: prepared once with its parameters, then it opens the connection of
 * every request (null drops the request).
 */
public interface NetworkPlugin {
    void prepare(Context context, Map<String, Object> params);

    URLConnection preSendHook(URL url) throws IOException;
}
