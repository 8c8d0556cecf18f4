/*
 * Looks up fifteen buttons of a PayActivity through the ViewFinder and sends every click on them
 * to the activity's widgetClick, passing the clicked View. The constructor keeps each button in
 * its own field so that unbind can later detach its listener. Because all buttons share one
 * handler, the View argument is the only thing that tells them apart. unbind works once: it clears
 * target, and a second call throws.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    protected T target;

    /**
     * Each button field exists only so unbind can reach the View to remove its listener and drop
     * the reference.
     */
    private View viewBtnClean;
    private View viewBtn0;
    private View viewBtn1;
    private View viewBtn2;
    private View viewBtn3;
    private View viewBtn4;
    private View viewBtn5;
    private View viewBtn6;
    private View viewBtn7;
    private View viewBtn8;
    private View viewBtn9;
    private View viewBtnJia;
    private View viewBtnResult;
    private View viewBtnDian;
    private View viewBtnX;

    /**
     * source is passed unchanged to every lookup, so the finder alone decides where the ids are
     * searched.
     */
    public PayActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
        this.target = target;

        View view;
        // The description string is only handed to the finder; nothing in this class reads it.
        view = finder.findRequiredView(source, R.id.btn_clean, "method 'widgetClick'");
        viewBtnClean = view;
        // Inside the listener, target is the final constructor parameter, not the field, so clicks
        // would still reach the activity after unbind nulls the field if the listener stayed
        // attached.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        // btn_0 through btn_9 repeat the same three steps: look up, remember in its field, forward
        // clicks to widgetClick.
        view = finder.findRequiredView(source, R.id.btn_0, "method 'widgetClick'");
        viewBtn0 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_1, "method 'widgetClick'");
        viewBtn1 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_2, "method 'widgetClick'");
        viewBtn2 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_3, "method 'widgetClick'");
        viewBtn3 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_4, "method 'widgetClick'");
        viewBtn4 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_5, "method 'widgetClick'");
        viewBtn5 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_6, "method 'widgetClick'");
        viewBtn6 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_7, "method 'widgetClick'");
        viewBtn7 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_8, "method 'widgetClick'");
        viewBtn8 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_9, "method 'widgetClick'");
        viewBtn9 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        // btn_jia, btnResult, btn_dian and btn_X follow the identical pattern; a new button needs
        // a field, a block here and a matching pair in unbind.
        view = finder.findRequiredView(source, R.id.btn_jia, "method 'widgetClick'");
        viewBtnJia = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnResult, "method 'widgetClick'");
        viewBtnResult = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_dian, "method 'widgetClick'");
        viewBtnDian = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_X, "method 'widgetClick'");
        viewBtnX = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
    }

    /**
     * Reverses the constructor in the same order, removing each listener and then nulling its
     * field.
     */
    @Override
    public void unbind() {
        // target is null only after a finished unbind, so a repeat call stops here instead of
        // hitting the already-null button fields with a NullPointerException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The listener is removed before the reference is dropped, because afterwards this class
        // can no longer reach the view to stop clicks from calling widgetClick.
        viewBtnClean.setOnClickListener(null);
        viewBtnClean = null;
        viewBtn0.setOnClickListener(null);
        viewBtn0 = null;
        viewBtn1.setOnClickListener(null);
        viewBtn1 = null;
        viewBtn2.setOnClickListener(null);
        viewBtn2 = null;
        viewBtn3.setOnClickListener(null);
        viewBtn3 = null;
        viewBtn4.setOnClickListener(null);
        viewBtn4 = null;
        viewBtn5.setOnClickListener(null);
        viewBtn5 = null;
        viewBtn6.setOnClickListener(null);
        viewBtn6 = null;
        viewBtn7.setOnClickListener(null);
        viewBtn7 = null;
        viewBtn8.setOnClickListener(null);
        viewBtn8 = null;
        viewBtn9.setOnClickListener(null);
        viewBtn9 = null;
        viewBtnJia.setOnClickListener(null);
        viewBtnJia = null;
        viewBtnResult.setOnClickListener(null);
        viewBtnResult = null;
        viewBtnDian.setOnClickListener(null);
        viewBtnDian = null;
        viewBtnX.setOnClickListener(null);
        viewBtnX = null;
        // Cleared last, so the guard above sees a null target only after every listener has been
        // removed.
        this.target = null;
    }
}
