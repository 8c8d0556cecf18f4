package com.quadaren.smartpay.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.ProgressWebChromeClient;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The WebViewClient of the H5 page: installs ProgressWebChromeClient on the WebView (page titles,
 * the progress bar and the jsbridge prompt), shows the progress bar while a page loads and tells
 * the listener when a page has finished.
 */
public class HemaWebViewClient extends WebViewClient {

    /** Told when a page has finished loading. */
    public interface WebViewClientListener {
        void onPageReady();
    }

    private final ProgressBar progressBar;
    private WebViewClientListener listener;
    private SonicSession sonicSession;

    public HemaWebViewClient(BaseActivity activity, WebView webView, ProgressBar progressBar) {
        this.progressBar = progressBar;
        webView.setWebChromeClient(new ProgressWebChromeClient(activity, progressBar));
    }

    /** For a page that a sonic session loads (requests and page finish go through the session). */
    public HemaWebViewClient(BaseActivity activity, WebView webView, SonicClient sonicClient, SonicSession sonicSession,
                             ProgressBar progressBar, Intent intent) {
        this(activity, webView, progressBar);
        this.sonicSession = sonicSession;
    }

    public void setListener(WebViewClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setAlpha(1f);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SonicSessionClient sessionClient = sonicSession != null ? sonicSession.getSessionClient() : null;
        if (sessionClient != null) {
            sessionClient.pageFinish(url);
        }
        if (listener != null) {
            listener.onPageReady();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        SonicSessionClient sessionClient = sonicSession != null ? sonicSession.getSessionClient() : null;
        if (sessionClient != null) {
            return (WebResourceResponse) sessionClient.requestResource(url);
        }
        return super.shouldInterceptRequest(view, url);
    }
}
