package com.quadaren.smartpay;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Answers one jsbridge call of a page: runs HemaJSBridge.onComplete(callbackId, json) in its
 * WebView, on the main thread.
 */
public class JsCallback {
    private static final String CALLBACK_JS_FORMAT = "javascript:HemaJSBridge.onComplete('%s', %s);";

    private final WebView webView;
    private final String callbackId;

    public JsCallback(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public void respond(String json) {
        final String js = String.format(CALLBACK_JS_FORMAT, callbackId, json);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }
}
