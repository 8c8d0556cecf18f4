/*
 * Binds the detail panel, the two header text views and the settlement list of PayQueryActivity,
 * and routes clicks on the close button to widgetClick. unbind nulls the four fields and removes
 * the close listener, and it can run only once.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PayQueryActivity_ViewBinding<T extends PayQueryActivity> implements Unbinder {
  protected T target;

  private View view2131755565;

  public PayQueryActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    target.ll_pay_detail = finder.findRequiredViewAsType(source, R.id.ll_pay_detail, "field 'll_pay_detail'", LinearLayout.class);
    target.settlement_cycle = finder.findRequiredViewAsType(source, R.id.settlement_cycle, "field 'settlement_cycle'", TextView.class);
    target.pay_mechanism = finder.findRequiredViewAsType(source, R.id.pay_mechanism, "field 'pay_mechanism'", TextView.class);
    target.rv_settle = finder.findRequiredViewAsType(source, R.id.rv_settle, "field 'rv_settle'", XRecyclerView.class);
    // The close button has no field in the activity, so it is kept only here; that kept view is
    // the one place its listener can be removed from.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'widgetClick'");
    view2131755565 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_pay_detail = null;
    target.settlement_cycle = null;
    target.pay_mechanism = null;
    target.rv_settle = null;

    view2131755565.setOnClickListener(null);
    view2131755565 = null;

    this.target = null;
  }
}
