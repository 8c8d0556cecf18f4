/*
 * Wires the activity's tvPhone view to widgetClick and reverses that in unbind. The constructor
 * keeps both the target and the view. unbind clears the listener and both references, so a second
 * unbind finds target null and throws.
 */
package com.quadaren.smartpay.ui.message;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity>
        implements Unbinder {
    protected T target;

    private View tvPhoneView;

    /**
     * Looks up tvPhone in source and routes its clicks through a ClickListener into
     * widgetClick.
     */
    public CustomerServiceActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;
        View view = null;

        // The description string names the bound handler for findRequiredView; a missing tvPhone
        // fails here, not at click time.
        view = finder.findRequiredView(source, R.id.tvPhone, "method 'widgetClick'");
        tvPhoneView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        target = null;
    }
}
