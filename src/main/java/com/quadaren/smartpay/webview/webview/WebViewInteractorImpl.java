/*
 * Interactor for the web view screen; its onDestroy does nothing.
 */
package com.quadaren.smartpay.webview.webview;

public class WebViewInteractorImpl extends WebViewContract.WebViewInteractor {

	@Override
	public void onDestroy() {

	}
}
