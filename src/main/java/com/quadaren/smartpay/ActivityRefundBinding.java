/*
 * Wraps the activity_refund layout, holding four typed view references and a pending-rebind flag.
 * The static block gives four ids slots 1 to 4; mapBindings fills a 5-slot array with the root at
 * 0, and the constructor casts the slots into fields. Every inflate path either goes through
 * DataBindingUtil or ends in bind's tag check, and mDirtyFlags is shared, under the instance lock,
 * by the three rebind methods.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

public class ActivityRefundBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnConfirm;
    @android.support.annotation.NonNull
    public final LabelItemView mvOriginalAmount;
    /**
     * The only editable field here, typed LabelEditText, while the amount and order views are
     * LabelItemView.
     */
    @android.support.annotation.NonNull
    public final LabelEditText mvRefundAmount;
    @android.support.annotation.NonNull
    public final LabelItemView mvOrderSn;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is taken by the root, so ids start at 1; btnConfirm at 4 is read back as
        // bindings[4].
        sViewsWithIds.put(R.id.mvOrderSn, 1);
        sViewsWithIds.put(R.id.mvOriginalAmount, 2);
        sViewsWithIds.put(R.id.mvRefundAmount, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public ActivityRefundBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the four id slots plus the root; the constructor reads index 4 at most.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag bind checked on the root, after which setRootTag ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        this.mvOriginalAmount = (LabelItemView) bindings[2];
        this.mvRefundAmount = (LabelEditText) bindings[3];
        this.mvOrderSn = (LabelItemView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets bit 0 in place of the starting -1 (all bits set) and schedules executeBindings.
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
        // Same lock as the writers, as reading a long is not guaranteed atomic otherwise.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zeroes the flags in one locked step and writes no view, so a rebind just clears the pending
     * state.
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
    public static ActivityRefundBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityRefundBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRefundBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_refund,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRefundBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached with a null parent, then passes through bind so the tag check runs.
     */
    @android.support.annotation.NonNull
    public static ActivityRefundBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_refund, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRefundBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A missing or wrong tag throws a RuntimeException with the tag in its message.
     */
    @android.support.annotation.NonNull
    public static ActivityRefundBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(bindingComponent, view);
    }

    /**
     * No local fields were registered, so every id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Returns true for every variableId without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
