package com.quadaren.smartpay.ui.message;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.DebouncingOnClickListener;
import com.quadaren.smartpay.Finder;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity>
        implements Unbinder {
    protected T target;

    private View tvPhoneView;

    /**
     * Looks up tvPhone in source and routes its clicks through a DebouncingOnClickListener into
     * widgetClick.
     */
    public CustomerServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view = null;

        view = finder.a(source, R.id.tvPhone, "method 'widgetClick'");
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        // Detaching the listener and nulling the references stops the view from keeping the
        // activity reachable.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        target = null;
    }
}
