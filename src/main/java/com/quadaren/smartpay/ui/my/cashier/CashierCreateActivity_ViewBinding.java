/*
 * Attaches listeners for the refund switch and the Next button, forwarding events to the
 * activity's onCheckedChanged and widgetClick. unbind detaches these listeners. Both views are
 * looked up by id in source through findRequiredView.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CashierCreateActivity_ViewBinding<T extends CashierCreateActivity> implements Unbinder {
  protected T target;

  private View switchRefundView;
  private View btnNextView;

  public CashierCreateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    switchRefundView = finder.findRequiredView(source, R.id.switchRefund, "method 'onCheckedChanged'");
    ((CompoundButton) switchRefundView).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          @Instrumented
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            VdsAgent.onCheckedChanged(this, p0, p1);

            // The activity's handler runs on every change of checked state, including setChecked
            // calls made from code.
            target.onCheckedChanged(p0, p1);
          }
        });
    btnNextView = finder.findRequiredView(source, R.id.btnNext, "method 'widgetClick'");
    btnNextView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is passed through ClickListener.doClick, so widgetClick receives the tapped
        // view and tells the buttons apart by id.
        target.widgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is set to null at the end of the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    ((CompoundButton) switchRefundView).setOnCheckedChangeListener(null);
    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity after unbinding.
    switchRefundView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
