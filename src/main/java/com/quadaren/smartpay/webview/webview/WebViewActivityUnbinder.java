/*
 * Connects the refresh button of a WebViewActivity to its widgetClick when built, and disconnects
 * it on unbind. The constructor finds the required view through ViewFinder. unbind clears the
 * listener and both references, and a second unbind throws IllegalStateException.
 */
package com.quadaren.smartpay.webview.webview;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class WebViewActivityUnbinder<T extends WebViewActivity> implements Unbinder {
	protected T target;

	private View refreshView;

  public WebViewActivityUnbinder(final T activity, ViewFinder finder, Object source){
    target=activity;

		refreshView = finder.findRequiredView(source, R.id.btn_refresh, "method 'widgetClick'");
		refreshView.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View view) {
				activity.widgetClick(view);
			}
		});
  }

  @Override
	public void unbind() {
		T target = this.target;
		if (target == null) {
		  throw new IllegalStateException("Bindings already cleared.");
		}
		refreshView.setOnClickListener(null);
		refreshView = null;
		this.target = null;
  }
}
