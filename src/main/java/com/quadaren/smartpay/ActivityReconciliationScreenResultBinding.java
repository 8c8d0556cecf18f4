/*
 * Binds the views of the activity_reconciliation_screen_result layout into typed fields and keeps
 * a pending-rebind flag. Twelve view ids are given slots 1 to 12 in the static block, mapBindings
 * returns a 13-slot array with the root in slot 0, and the constructor casts each slot into its
 * field. The inflate overloads either call DataBindingUtil or inflate without a parent and route
 * through bind, whose tag check guards the constructor. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

public class ActivityReconciliationScreenResultBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final LabelItemView feeAmount;
    @android.support.annotation.NonNull
    public final LinearLayout llFeeReceive;
    @android.support.annotation.NonNull
    public final LinearLayout llTradeAmount;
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
    public final LabelItemView summary;
    @android.support.annotation.NonNull
    public final TextView tvReconciliationTip;
    @android.support.annotation.NonNull
    public final TextView tvTradeAmount;
    @android.support.annotation.NonNull
    public final TextView tvTradeCount;
    /**
     * The root view, taken from slot 0; the other views are public, this one is not.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slots begin at 1 because 0 is the root; each number pairs with a read in the
        // constructor, for example tvReconciliationTip is put at 4 and read as bindings[4].
        sViewsWithIds.put(R.id.llTradeAmount, 1);
        sViewsWithIds.put(R.id.tvTradeAmount, 2);
        sViewsWithIds.put(R.id.tvTradeCount, 3);
        sViewsWithIds.put(R.id.tvReconciliationTip, 4);
        sViewsWithIds.put(R.id.payAmount, 5);
        sViewsWithIds.put(R.id.payCount, 6);
        sViewsWithIds.put(R.id.refundAmount, 7);
        sViewsWithIds.put(R.id.refundCount, 8);
        sViewsWithIds.put(R.id.summary, 9);
        sViewsWithIds.put(R.id.llFeeReceive, 10);
        sViewsWithIds.put(R.id.feeAmount, 11);
        sViewsWithIds.put(R.id.receiveAmount, 12);
    }

    /**
     * super receives 0 observed local fields, matching the empty onFieldChange; invalidateAll is
     * last so no rebind is requested before the fields are set.
     */
    public ActivityReconciliationScreenResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers slots 0 to 12; bindings[12], read for receiveAmount, would be out of range
        // with a smaller size.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // A view of another type at a mapped id makes its cast throw ClassCastException.
        this.feeAmount = (LabelItemView) bindings[11];
        this.llFeeReceive = (LinearLayout) bindings[10];
        this.llTradeAmount = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked, before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.payAmount = (LabelItemView) bindings[5];
        this.payCount = (LabelItemView) bindings[6];
        this.receiveAmount = (LabelItemView) bindings[12];
        this.refundAmount = (LabelItemView) bindings[7];
        this.refundCount = (LabelItemView) bindings[8];
        this.summary = (LabelItemView) bindings[9];
        this.tvReconciliationTip = (TextView) bindings[4];
        this.tvTradeAmount = (TextView) bindings[2];
        this.tvTradeCount = (TextView) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Replaces the initial -1, which has all bits set, with bit 0 alone, then requests a rebind.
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
        // Locked like the writers, since a plain long read is not guaranteed atomic.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags together under the lock; nothing is written to the views, so the
     * only effect is that hasPendingBindings turns false.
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
    public static ActivityReconciliationScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Assumes DataBindingUtil hands back this binding type for this layout id.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReconciliationScreenResultBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reconciliation_screen_result,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReconciliationScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false give an unattached root, which bind then checks and
     * wraps.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reconciliation_screen_result, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReconciliationScreenResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException showing the tag found when the view's tag is null or is not this
     * layout's marker.
     */
    @android.support.annotation.NonNull
    public static ActivityReconciliationScreenResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reconciliation_screen_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReconciliationScreenResultBinding(bindingComponent, view);
    }

    /**
     * No field is observed, so every id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Any variableId returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
