/*
 * Binds the trade result layout: a RelativeLayout root holding an icon, a title, success and
 * failure sections, order number and time rows, a refund tip and a confirm button. It declares no
 * data variables and observes no fields, so the class only exposes views for callers to fill in. A
 * static table assigns eleven view ids to binding slots 1 to 11, and the constructor casts each
 * slot to its field type. The dirty bits, guarded by the instance lock, are set by invalidateAll
 * and cleared by executeBindings. The factories check the root tag before building.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

public class TradeResultBinding
        extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its binding-array slot; slot 0 is the root, so eleven ids take 1 to 11 and
     * mapBindings is asked for 12 slots.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @android.support.annotation.NonNull
    public final Button confirmButton;

    @android.support.annotation.NonNull
    public final ImageView iconView;

    @android.support.annotation.NonNull
    public final LinearLayout failReasonLayout;

    @android.support.annotation.NonNull
    public final LinearLayout orderSnLayout;

    @android.support.annotation.NonNull
    public final LinearLayout paySuccessLayout;

    @android.support.annotation.NonNull

    public final LabelItemView orderTimeView;

    @android.support.annotation.NonNull
    public final LabelItemView payAmountView;

    @android.support.annotation.NonNull
    public final TextView failReasonView;

    @android.support.annotation.NonNull
    public final TextView orderSnView;

    @android.support.annotation.NonNull
    public final TextView refundTipView;

    @android.support.annotation.NonNull
    public final TextView titleView;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1; nonzero means
     * bindings are pending.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.llPaySuccess, 3);
        viewIdMap.put(R.id.payAmount, 4);
        viewIdMap.put(R.id.llOrderSn, 5);
        viewIdMap.put(R.id.tvOrderSn, 6);
        viewIdMap.put(R.id.orderTime, 7);
        viewIdMap.put(R.id.llFailReason, 8);
        viewIdMap.put(R.id.tvFailReason, 9);
        viewIdMap.put(R.id.tvRefundAcceptedTip, 10);
        viewIdMap.put(R.id.btnConfirm, 11);
    }

    public TradeResultBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // The 0 means no local fields are observed, so onFieldChange needs no cases.
        super(bindingComponent, root, 0);
        // Returns 12 entries; for example R.id.btnConfirm was given slot 11 and becomes
        // confirmButton, and R.id.payAmount slot 4 becomes payAmountView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.confirmButton = (Button) bindings[11];
        this.iconView = (ImageView) bindings[1];
        this.failReasonLayout = (LinearLayout) bindings[8];
        this.orderSnLayout = (LinearLayout) bindings[5];
        this.paySuccessLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        // These two slots are cast to LabelItemView, so the layout must place that view type at
        // orderTime and payAmount or the cast throws ClassCastException.
        this.orderTimeView = (LabelItemView) bindings[7];
        this.payAmountView = (LabelItemView) bindings[4];
        this.failReasonView = (TextView) bindings[9];
        this.orderSnView = (TextView) bindings[6];
        this.refundTipView = (TextView) bindings[10];
        this.titleView = (TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only flag used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until executeBindings has cleared the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting under the lock keeps any bit set by another thread for the next
        // pass; no view is updated from these flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil handles the inflate and attach and returns the binding,
        // which is then cast.
        return (TradeResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_trade_result, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_trade_result, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TradeResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here, before any of the twelve slots is cast.
        if (!"layout/activity_trade_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeResultBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // Reports any variable id as handled and stores nothing.
            return true;
    }

}
