/*
 * Finds the required refresh icon in source through ViewFinder and sends its clicks to the
 * activity's widgetClick. unbind detaches the listener and drops both references, and it may run
 * only once.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class AccountBookActivity_ViewBinding<T extends AccountBookActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the refresh icon so unbind can detach its listener.
     */
    private View view2131755269;

    public AccountBookActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_account_refresh, "method 'widgetClick'");
        view2131755269 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131755269.setOnClickListener(null);
        view2131755269 = null;

        this.target = null;
    }
}
