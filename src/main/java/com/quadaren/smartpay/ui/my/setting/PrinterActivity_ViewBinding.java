/*
 * Fills PrinterActivity's view fields from the given source through a ViewFinder and routes clicks
 * on the use button to widgetClick, and unbind reverses this. The button is also kept in its own
 * view field, because unbind must detach the listener after the activity's field has been nulled.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PrinterActivity_ViewBinding<T extends PrinterActivity> implements Unbinder {
    protected T target;

    private View view2131755581;

    public PrinterActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        target.mNavigationController = finder.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationController'", NavigationBar.class);
        target.iv_splash_logo = finder.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'iv_splash_logo'", ImageView.class);

        View view;
        // The button is looked up once as a plain View, so the typed field, the stored view and
        // the listener all refer to the same view.
        view = finder.findRequiredView(source, R.id.btn_use, "field 'btn_use' and method 'widgetClick'");
        target.btn_use = finder.castView(view, R.id.btn_use, "field 'btn_use'", Button.class);
        view2131755581 = view;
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
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNavigationController = null;
        target.iv_splash_logo = null;
        target.btn_use = null;

        view2131755581.setOnClickListener(null);
        view2131755581 = null;

        this.target = null;
    }
}
