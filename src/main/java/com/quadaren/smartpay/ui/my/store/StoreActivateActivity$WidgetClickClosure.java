/*
 * Wraps the click body so the around-click runner can invoke it. run unpacks the state array in
 * the order widgetClick builds it (activity, view, join point) and ignores its own arguments.
 */
package com.quadaren.smartpay.ui.my.store;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreActivateActivity$WidgetClickClosure extends AroundClosure {
  public StoreActivateActivity$WidgetClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StoreActivateActivity.widgetClickBody((StoreActivateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
