/*
 * Connects the tvDesc view of a CashierManageActivity to its widgetClick method and undoes that on
 * unbind. The constructor finds the view as required and sets a ClickListener that forwards to the
 * target. unbind removes that listener and clears both references.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CashierManageActivity_ViewBinding<T extends CashierManageActivity> implements Unbinder {
    protected T target;

    private View tvDescView;

    public CashierManageActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        tvDescView = finder.findRequiredView(source, R.id.tvDesc, "method 'widgetClick'");
        tvDescView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind runs once only: a second call finds target null and throws instead of using the
        // already cleared view.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        this.target = null;
    }
}
