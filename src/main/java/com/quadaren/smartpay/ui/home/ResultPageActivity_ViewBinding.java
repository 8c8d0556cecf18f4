/*
 * Finds the required confirm button in source through ViewFinder and sends its clicks to the
 * activity's widgetClick. unbind detaches the listener and drops both references, and it may run
 * only once.
 */
package com.quadaren.smartpay.ui.home;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class ResultPageActivity_ViewBinding<T extends ResultPageActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so unbind can detach its listener.
     */
    private View view2131755305;

    public ResultPageActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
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
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131755305.setOnClickListener(null);
        view2131755305 = null;

        this.target = null;
    }
}
