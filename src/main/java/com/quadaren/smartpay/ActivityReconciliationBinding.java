/*
 * Gives typed access to the views of the activity_reconciliation layout and tracks whether a
 * rebind is pending. The static block gives each of 21 view ids a slot from 1 to 21. mapBindings
 * then fills a 22-slot array whose slot 0 is the root, and the constructor casts every slot into a
 * field. Overloads of inflate that take a parent go through DataBindingUtil; the others inflate
 * without a parent and hand the view to bind, which checks its tag before constructing.
 * mDirtyFlags is shared state, read and written under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityReconciliationBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final View dividerLine;
    @android.support.annotation.NonNull
    public final LabelItemView feeAmount;
    @android.support.annotation.NonNull
    public final ImageView ivStoreArrow;
    @android.support.annotation.NonNull
    public final LinearLayout llAllStore;
    @android.support.annotation.NonNull
    public final LinearLayout llAllTerminal;
    @android.support.annotation.NonNull
    public final LinearLayout llFeeReceive;
    @android.support.annotation.NonNull
    public final LinearLayout llTradeAmount;
    @android.support.annotation.NonNull
    public final LinearLayout llWheelViewTime;
    @android.support.annotation.NonNull
    public final LabelItemView payAmount;
    @android.support.annotation.NonNull
    public final LabelItemView payCount;
    @android.support.annotation.NonNull
    public final LabelItemView receiveAmount;
    @android.support.annotation.NonNull
    public final LabelItemView refundAmount;
    @android.support.annotation.NonNull
    public final LabelItemView refundCount;
    @android.support.annotation.NonNull
    public final XRecyclerView rvStore;
    @android.support.annotation.NonNull
    public final LabelItemView summary;
    @android.support.annotation.NonNull
    public final TextView textView;
    @android.support.annotation.NonNull
    public final TextView tvReconciliationTip;
    @android.support.annotation.NonNull
    public final TextView tvStore;
    @android.support.annotation.NonNull
    public final TextView tvTime;
    @android.support.annotation.NonNull
    public final TextView tvTradeAmount;
    @android.support.annotation.NonNull
    public final TextView tvTradeCount;
    /**
     * Slot 0 of the mapped array, the layout's root view, kept private unlike the other views.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Numbering starts at 1 because slot 0 belongs to the root, and each number must match the
        // index read in the constructor: tvStore is put at 2 and read back as bindings[2].
        sViewsWithIds.put(R.id.ll_all_store, 1);
        sViewsWithIds.put(R.id.tvStore, 2);
        sViewsWithIds.put(R.id.ivStoreArrow, 3);
        sViewsWithIds.put(R.id.ll_all_terminal, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.ll_wheelView_time, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.llTradeAmount, 8);
        sViewsWithIds.put(R.id.tvTradeAmount, 9);
        sViewsWithIds.put(R.id.tvTradeCount, 10);
        sViewsWithIds.put(R.id.tvReconciliationTip, 11);
        sViewsWithIds.put(R.id.payAmount, 12);
        sViewsWithIds.put(R.id.payCount, 13);
        sViewsWithIds.put(R.id.refundAmount, 14);
        sViewsWithIds.put(R.id.refundCount, 15);
        sViewsWithIds.put(R.id.summary, 16);
        sViewsWithIds.put(R.id.llFeeReceive, 17);
        sViewsWithIds.put(R.id.feeAmount, 18);
        sViewsWithIds.put(R.id.receiveAmount, 19);
        sViewsWithIds.put(R.id.divider_line, 20);
        sViewsWithIds.put(R.id.rvStore, 21);
    }

    /**
     * Passes 0 to super as the number of observed local fields, which is why onFieldChange has no
     * cases; invalidateAll comes last so every field is assigned before a rebind is scheduled.
     */
    public ActivityReconciliationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the array size, 21 id slots plus slot 0; reading bindings[21] below needs a size
        // of at least 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a view of another type at that
        // id; dividerLine is typed as plain View, so any view fits slot 20.
        this.dividerLine = (View) bindings[20];
        this.feeAmount = (LabelItemView) bindings[18];
        this.ivStoreArrow = (ImageView) bindings[3];
        this.llAllStore = (LinearLayout) bindings[1];
        this.llAllTerminal = (LinearLayout) bindings[4];
        this.llFeeReceive = (LinearLayout) bindings[17];
        this.llTradeAmount = (LinearLayout) bindings[8];
        this.llWheelViewTime = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // bind checked the marker tag on this same root view; clearing it and then calling
        // setRootTag ties the root to this binding instead.
        this.rootLayout.setTag(null);
        this.payAmount = (LabelItemView) bindings[12];
        this.payCount = (LabelItemView) bindings[13];
        this.receiveAmount = (LabelItemView) bindings[19];
        this.refundAmount = (LabelItemView) bindings[14];
        this.refundCount = (LabelItemView) bindings[15];
        this.rvStore = (XRecyclerView) bindings[21];
        this.summary = (LabelItemView) bindings[16];
        this.textView = (TextView) bindings[5];
        this.tvReconciliationTip = (TextView) bindings[11];
        this.tvStore = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[7];
        this.tvTradeAmount = (TextView) bindings[9];
        this.tvTradeCount = (TextView) bindings[10];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets only bit 0, replacing the initial -1 that has every bit set, then asks the framework to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, since a long field has no guaranteed atomic read without
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a later invalidateAll makes them nonzero
     * again; no view is written here, so a rebind only clears the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes DataBindingUtil returns this binding type for this layout id; parent and
     * attachToRoot go to the inflater unchanged.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReconciliationBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reconciliation,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, then goes through bind so the tag check
     * still runs.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reconciliation, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null tag or a tag from another layout fails the equals check and throws a RuntimeException
     * naming the tag found, before any constructor work.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reconciliation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReconciliationBinding(bindingComponent, view);
    }

    /**
     * Returns false for every id, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Returns true for every variableId and stores nothing, so setting any variable neither fails
     * nor changes a view.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
