/*
 * Routes clicks on TradeResultActivity's btnConfirm to its widgetClick and keeps the view so
 * unbind can remove the listener.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class TradeResultActivity_ViewBinding<T extends TradeResultActivity> implements Unbinder {
  protected T target;

  private View view2131755305;

  public TradeResultActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    view2131755305 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once, because target is cleared at the end.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131755305.setOnClickListener(null);
    view2131755305 = null;

    this.target = null;
  }
}
