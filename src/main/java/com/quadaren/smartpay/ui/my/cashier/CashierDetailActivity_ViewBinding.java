/*
 * Connects the refund switch and the confirm button of a CashierDetailActivity to its handlers,
 * and removes that wiring on unbind. The constructor finds each view as required and attaches
 * listeners. Switch changes are reported to VdsAgent and then passed to target.onCheckedChanged.
 * Button clicks go through a ClickListener to target.widgetClick. unbind detaches both listeners
 * and drops the view references.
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

public class CashierDetailActivity_ViewBinding<T extends CashierDetailActivity> implements Unbinder {
    protected T target;

    private View switchRefundView;

    private View btnConfirmView;

    public CashierDetailActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        switchRefundView = finder.findRequiredView(source, R.id.switchRefund, "method 'onCheckedChanged'");
        ((CompoundButton) switchRefundView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        btnConfirmView = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
        btnConfirmView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // A null target means unbind already ran and set the views to null, so a second call
        // throws instead of dereferencing them.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        ((CompoundButton) switchRefundView).setOnCheckedChangeListener(null);
        switchRefundView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}
