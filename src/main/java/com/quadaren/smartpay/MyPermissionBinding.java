/*
 * Binds a layout holding a single RecyclerView inside a LinearLayout root. The static table gives
 * the RecyclerView's id slot 1. The constructor casts slot 0 to the root and slot 1 to
 * rvPermission. All factories route through bind's tag check or DataBindingUtil.inflate to this
 * constructor. The dirty flag is set on construction and cleared by executeBindings, both under
 * the instance lock.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.a1328pay.R;

public class MyPermissionBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final RecyclerView rvPermission;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Every non-zero value, including this starting -1, makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    static {
        // rvPermission takes slot 1, the only entry, which the constructor reads back as
        // bindings[1].
        sViewsWithIds.put(R.id.rvPermission, 1);
    }

    public MyPermissionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at 0 and the single registered id at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag after mapBindings read it; setRootTag then links this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.rvPermission = (RecyclerView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock and the rebind is requested after it is released.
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
            // Taken and zeroed in one locked step, so pending state ends exactly when this runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding DataBindingUtil returns for activity_my_permission is this
        // class.
        return (MyPermissionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_permission, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, before the tag is checked in
        // bind.
        return bind(inflater.inflate(R.layout.activity_my_permission, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPermissionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is null or differs from this string throws, with the tag seen in the message.
        if (!"layout/activity_my_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new MyPermissionBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids exist, so every call returns false from default.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
