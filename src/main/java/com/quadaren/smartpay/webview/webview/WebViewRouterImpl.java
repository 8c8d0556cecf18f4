package com.quadaren.smartpay.webview.webview;

/**
 * Router for the web view screen; its unregister does nothing.
 */
public class WebViewRouterImpl extends WebViewContract.WebViewRouter {
	@Override
	public void unregister() {

	}
}
