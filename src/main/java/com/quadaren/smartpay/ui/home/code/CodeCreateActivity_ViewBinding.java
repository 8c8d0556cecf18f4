/*
 * Wires a CodeCreateActivity's views to its handler methods and removes that wiring on unbind. The
 * constructor looks up each required view by id and installs listeners that forward to the target.
 * The two switches go to their checked-change handlers, btnActivate and ivMark go to widgetClick,
 * and etCodeName's text changes go to onTextChanged. The views are kept in fields so that unbind
 * can detach exactly these listeners.
 */
package com.quadaren.smartpay.ui.home.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class CodeCreateActivity_ViewBinding<T extends CodeCreateActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as released.
     */
    protected T target;

    private View switchPayAmountView;
    private View switchCashierView;
    private View btnActivateView;
    private View ivMarkView;
    private View etCodeNameView;
    /**
     * Kept so unbind can pass the same watcher instance to removeTextChangedListener.
     */
    private TextWatcher etCodeNameTextWatcher;

    public CodeCreateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        switchPayAmountView = finder.findRequiredView(source, R.id.switchPayAmount, "method 'payAmountOnCheckedChanged'");
        ((CompoundButton) switchPayAmountView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // VdsAgent.onCheckedChanged is called before the activity handler sees the new
                // state.
                VdsAgent.onCheckedChanged(this, p0, p1);
                target.payAmountOnCheckedChanged(p0, p1);
            }
        });
        switchCashierView = finder.findRequiredView(source, R.id.switchCashier, "method 'cashierOnCheckedChanged'");
        ((CompoundButton) switchCashierView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                VdsAgent.onCheckedChanged(this, p0, p1);
                target.cashierOnCheckedChanged(p0, p1);
            }
        });
        btnActivateView = finder.findRequiredView(source, R.id.btnActivate, "method 'widgetClick'");
        // Both click bindings go to widgetClick, which tells them apart by view id.
        btnActivateView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        ivMarkView = finder.findRequiredView(source, R.id.ivMark, "method 'widgetClick'");
        ivMarkView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        etCodeNameView = finder.findRequiredView(source, R.id.etCodeName, "method 'onTextChanged'");
        // Only onTextChanged forwards to the activity; the other two callbacks are empty.
        etCodeNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) etCodeNameView).addTextChangedListener(etCodeNameTextWatcher);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of touching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ((CompoundButton) switchPayAmountView).setOnCheckedChangeListener(null);
        switchPayAmountView = null;
        ((CompoundButton) switchCashierView).setOnCheckedChangeListener(null);
        switchCashierView = null;
        btnActivateView.setOnClickListener(null);
        btnActivateView = null;
        ivMarkView.setOnClickListener(null);
        ivMarkView = null;
        ((TextView) etCodeNameView).removeTextChangedListener(etCodeNameTextWatcher);
        etCodeNameView = null;
        etCodeNameTextWatcher = null;

        this.target = null;
    }
}
