/*
 * Presenter for the web view screen that also serves as its interactor output; both lifecycle
 * hooks are empty.
 */
package com.quadaren.smartpay.webview.webview;

public class WebViewPresenterImpl extends WebViewContract.WebViewPresenter implements WebViewContract.WebViewInteractorOutput {
	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {

	}
}
