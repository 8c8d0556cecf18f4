/*
 * Routes clicks on the print ticket view to RefundDetailActivity.widgetClick and removes that
 * listener on unbind; a null target marks the bindings as cleared.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  protected T target;

  private View printTicketView;

  public RefundDetailActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    printTicketView = finder.findRequiredView(source, R.id.btnPrintTicket, "method 'widgetClick'");
    printTicketView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared at the end of the first; the listener is
    // removed before the view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    printTicketView.setOnClickListener(null);
    printTicketView = null;

    target = null;
  }
}
