/*
 * Shows a web page whose address and title come in as intent extras, in a WebView with JavaScript,
 * DOM storage, zoom and overview-fit layout turned on. initData reads the extras, sets the title
 * and hands the URL to initWebView, which sets up the view and its clients and starts the load.
 * The shared webViewClient then keeps every navigation inside this view and opens and closes the
 * loading dialog. Back presses step through the WebView's history before they leave the activity.
 */
package com.quadaren.service.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.service.base.DataBindingActivity;
import com.a1328pay.R;
import com.quadaren.smartpay.CommonWebviewBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;

@Route(path = "/page/webViewCommon")
public class CommonWebViewActivity extends DataBindingActivity<CommonWebviewBinding> {

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or blank title falls back to the detail string resource, so the navigation bar
        // never shows empty text.
        if (StringUtil2.isBlank(title)) title = getString(R.string.detail);
        String reportUrl = intent.getStringExtra("url");
        navigationBar.setTitleText(title);
        initWebView(mViewBinding.webView, reportUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first steps back one page in the view's own history. The activity closes only when
        // no history is left.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else super.onBackPressed();
    }

    private void initWebView(WebView webView, String reportUrl) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient();
        // 经由GrowingIO的VdsAgent设置WebChromeClient
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(webView, webChromeClient);
        }
        // The client is set before loadUrl, so the very first page already calls onPageStarted and
        // opens the dialog.
        webView.setWebViewClient(webViewClient);
        webView.setScrollContainer(false);
        webView.loadUrl(reportUrl);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (StringUtil2.isNotBlank(url) && url.startsWith("jsbridge://")) {
                return true;
            }
            // Every other URL is loaded into this same view. Returning true tells the WebView that
            // this call has handled the navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // showDialog here and dismissDialog in onPageFinished work as a pair: each page start
            // opens the dialog and the matching finish closes it.
            showDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissDialog();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going on with it.
            handler.cancel();
        }
    };
}
