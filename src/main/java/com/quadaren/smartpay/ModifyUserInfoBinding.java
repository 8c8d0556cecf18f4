/*
 * Binds the user-info edit layout to two typed fields: an AutoClearEditText and a TextView. The
 * static table assigns them slots 1 and 2. The constructor reads those slots, and the root from
 * slot 0, out of the array mapBindings returns. Every inflate and bind overload ends in the
 * constructor, which leaves mDirtyFlags set through invalidateAll. executeBindings resets the flag
 * under the instance lock without touching the views.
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
import com.quadaren.smartpay.view.AutoClearEditText;

public class ModifyUserInfoBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final AutoClearEditText etInfo;
    @android.support.annotation.NonNull
    public final TextView tvWordNum;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings zeroes it;
     * invalidateAll then resets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // et_info takes slot 1, so bindings[1] is cast to AutoClearEditText; a different view type
        // at that id would make the cast throw.
        sViewsWithIds.put(R.id.et_info, 1);
        sViewsWithIds.put(R.id.tvWordNum, 2);
    }

    public ModifyUserInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3: the root at 0 plus the two registered ids at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etInfo = (AutoClearEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag afterwards stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.tvWordNum = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Under the lock, so a concurrent executeBindings cannot clear the flag halfway
            // through this write.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets in one locked block, so a concurrent invalidateAll lands either
            // before or after it and is never half applied.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for activity_modify_user_info.
        return (ModifyUserInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_modify_user_info, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind's tag test.
        return bind(inflater.inflate(R.layout.activity_modify_user_info, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyUserInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Exact tag match only; a null or other tag throws, and the message includes the tag seen.
        if (!"layout/activity_modify_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ModifyUserInfoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Ignores the id and value and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, every id goes to default and returns false, so no rebind
        // follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
