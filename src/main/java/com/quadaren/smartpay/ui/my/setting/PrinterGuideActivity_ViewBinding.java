/*
 * Assigns the guide activity's three step TextViews and its add-printer button from the source
 * through a ViewFinder and forwards button clicks to widgetClick. unbind clears all of them. Only
 * the button gets a listener, so only the button is kept in a separate view field for unbind to
 * detach.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PrinterGuideActivity_ViewBinding<T extends PrinterGuideActivity> implements Unbinder {
    protected T target;

    private View view2131755583;

    public PrinterGuideActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        target.tv_guide_step_1 = finder.findRequiredViewAsType(source, R.id.tv_guide_step_1, "field 'tv_guide_step_1'", TextView.class);
        target.tv_guide_step_2 = finder.findRequiredViewAsType(source, R.id.tv_guide_step_2, "field 'tv_guide_step_2'", TextView.class);
        target.tv_guide_step_3 = finder.findRequiredViewAsType(source, R.id.tv_guide_step_3, "field 'tv_guide_step_3'", TextView.class);

        View view;
        // One lookup serves both the typed field and the click listener, so both refer to the same
        // view.
        view = finder.findRequiredView(source, R.id.btn_add_printer, "field 'btn_add_printer' and method 'widgetClick'");
        target.btn_add_printer = finder.castView(view, R.id.btn_add_printer, "field 'btn_add_printer'", Button.class);
        view2131755583 = view;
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
        // Reading target into a local first lets a repeated unbind fail with IllegalStateException
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_guide_step_1 = null;
        target.tv_guide_step_2 = null;
        target.tv_guide_step_3 = null;
        target.btn_add_printer = null;

        view2131755583.setOnClickListener(null);
        view2131755583 = null;

        this.target = null;
    }
}
