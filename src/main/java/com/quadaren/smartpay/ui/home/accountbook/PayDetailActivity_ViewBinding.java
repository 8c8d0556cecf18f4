/*
 * Wires the print button's clicks to PayDetailActivity.widgetClick and holds the button and target
 * so unbind can release them.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
  protected T target;

  private View printTicketView;

  public PayDetailActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnPrintTicket, "method 'widgetClick'");
    printTicketView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the button's reference to this binding and its target.
    printTicketView.setOnClickListener(null);
    printTicketView = null;

    this.target = null;
  }
}
