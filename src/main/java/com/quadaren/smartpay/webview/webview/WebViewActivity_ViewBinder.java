/*
 * Binds a WebViewActivity: bind casts the target and hands it to createUnbinder, which builds a
 * WebViewActivityUnbinder that wires the refresh button.
 */
package com.quadaren.smartpay.webview.webview;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class WebViewActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(ViewFinder finder, Object target, Object source) {
    return createUnbinder(finder, (WebViewActivity) target, source);
  }

  public Unbinder createUnbinder(ViewFinder finder,
      WebViewActivity target, Object source) {
    return new WebViewActivityUnbinder<>(target, finder, source);
  }
}
