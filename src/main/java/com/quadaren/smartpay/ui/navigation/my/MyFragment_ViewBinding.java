/*
 * Wires three views of a fragment so that a click on any of them reaches the fragment's
 * widgetClick handler, and undoes that wiring on request. The constructor looks each view up
 * through the finder, keeps it in a field and attaches a forwarding listener. unbind then detaches
 * the listeners and drops every reference, including the target. Construction must come first, and
 * unbind may run only once, because the second call finds target null.
 */
package com.quadaren.smartpay.ui.navigation.my;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    protected T target;

    private View llMyPermissionView;
    private View rlSwitchStoreView;
    private View tvUserNameView;

	public MyFragment_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        View llMyPermission = finder.findRequiredView(source, R.id.llMyPermission, "method 'widgetClick'");
        llMyPermissionView = llMyPermission;
        llMyPermission.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.widgetClick(view);
            }
        });
        View rlSwitchStore = finder.findRequiredView(source, R.id.rlSwitchStore, "method 'widgetClick'");
        rlSwitchStoreView = rlSwitchStore;
        rlSwitchStore.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.widgetClick(view);
            }
        });
        View tvUserName = finder.findRequiredView(source, R.id.tvUserName, "method 'widgetClick'");
        tvUserNameView = tvUserName;
        tvUserName.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.widgetClick(view);
            }
        });
	}

	@Override
	public void unbind() {
        T target = this.target;
        // Checking target first makes a second unbind fail with a clear message instead of running
        // into the view fields that were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        llMyPermissionView.setOnClickListener(null);
        llMyPermissionView = null;
        rlSwitchStoreView.setOnClickListener(null);
        rlSwitchStoreView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;

        this.target = null;
    }
}
