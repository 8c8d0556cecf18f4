/*
 * Declares the view, presenter, interactor, interactor-output and router types of the web view
 * screen and ties them to the shared base classes through generics. Every member is empty, so each
 * adds only its type to that chain.
 */
package com.quadaren.smartpay.webview.webview;

import com.quadaren.service.base.BaseInteractorOutput;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseView;
import com.quadaren.smartpay.base.HemaInteractor;
import com.quadaren.smartpay.base.HemaWireframer;

public interface WebViewContract {

	interface WebViewView extends BaseView {

	}

	abstract class WebViewPresenter extends BasePresenter<WebViewView, WebViewInteractor, WebViewRouter>{

	}

	interface WebViewInteractorOutput extends BaseInteractorOutput {

	}

	abstract class WebViewInteractor extends HemaInteractor<WebViewInteractorOutput>{

	}

	abstract class WebViewRouter extends HemaWireframer {

	}
}
