/*
 * Binds the three views of the activity_remark layout into fields and tracks a pending-rebind
 * flag. The static block gives three ids slots 1 to 3, mapBindings returns a 4-slot array with the
 * root at 0, and the constructor casts each slot. inflate without a parent routes through bind's
 * tag check, the overloads with a parent go through DataBindingUtil, and mDirtyFlags is shared
 * under the instance lock.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

public class ActivityRemarkBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnSave;
    @android.support.annotation.NonNull
    public final EditText etRemark;
    @android.support.annotation.NonNull
    public final TextView tvWordNum;
    /**
     * Root view held in slot 0, kept private.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Index 0 is the root, so ids start at 1; btnSave at 3 is read as bindings[3].
        sViewsWithIds.put(R.id.etRemark, 1);
        sViewsWithIds.put(R.id.tvWordNum, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
    }

    public ActivityRemarkBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is three id slots plus the root; index 3 is the highest read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[3];
        this.etRemark = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker bind checked, before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        this.tvWordNum = (TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0 replaces the starting -1, then executeBindings is scheduled.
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
        // The lock matches the writers, since reading a long is not guaranteed atomic otherwise.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zeroes the flags under the lock and writes no view, which only clears the pending state.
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
    public static ActivityRemarkBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityRemarkBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRemarkBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_remark,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRemarkBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then checks the tag through bind.
     */
    @android.support.annotation.NonNull
    public static ActivityRemarkBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_remark, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRemarkBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null tag or another layout's tag throws a RuntimeException showing the tag.
     */
    @android.support.annotation.NonNull
    public static ActivityRemarkBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemarkBinding(bindingComponent, view);
    }

    /**
     * Returns false for every id, as no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
