package com.quadaren.smartpay.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5页面使用的WebView：页面依赖 JavaScript 和 DOM storage（jsbridge、页面缓存），这里统一打开。
 */
public class SonicWebView extends WebView {

    public SonicWebView(Context context) {
        super(context);
        init();
    }

    public SonicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SonicWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
