/*
 * Wires ShortcutSettingActivity's three shortcut rows, notification switch and tip text from the
 * source through a ViewFinder, and forwards switch changes to the activity's onCheckedChanged.
 * unbind nulls those fields and removes the check-change listener. The switch is kept in its own
 * view field so the listener can still be removed after the activity's field is cleared.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.LabelItemView;

public class ShortcutSettingActivity_ViewBinding<T extends ShortcutSettingActivity> implements Unbinder {
    protected T target;

    private View view2131755637;

    public ShortcutSettingActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        target.shortcut_pay = finder.findRequiredViewAsType(source, R.id.shortcut_pay, "field 'shortcut_pay'", LabelItemView.class);
        target.shortcut_account_book = finder.findRequiredViewAsType(source, R.id.shortcut_account_book, "field 'shortcut_account_book'", LabelItemView.class);
        target.shortcut_forms = finder.findRequiredViewAsType(source, R.id.shortcut_forms, "field 'shortcut_forms'", LabelItemView.class);

        View view;
        // The switch is fetched as a plain View and cast to Switch for the field. The listener
        // needs the CompoundButton cast, because setOnCheckedChangeListener is declared there.
        view = finder.findRequiredView(source, R.id.switch_notification, "field 'switch_notification' and method 'onCheckedChanged'");
        target.switch_notification = finder.castView(view, R.id.switch_notification, "field 'switch_notification'", Switch.class);
        view2131755637 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is reported to VdsAgent with this listener as the source before the
                // activity's own handler runs.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        target.tv_notification_switch_tip = finder.findRequiredViewAsType(source, R.id.tv_notification_switch_tip, "field 'tv_notification_switch_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shortcut_pay = null;
        target.shortcut_account_book = null;
        target.shortcut_forms = null;
        target.switch_notification = null;
        target.tv_notification_switch_tip = null;

        ((CompoundButton) view2131755637).setOnCheckedChangeListener(null);
        view2131755637 = null;

        this.target = null;
    }
}
