/*
 * Gives typed access to the password-change layout: three LabelEditText fields and one Button. The
 * static id table fixes a slot per view. The constructor reads those slots from the array
 * mapBindings builds, then marks itself dirty. The factories either inflate the layout or check an
 * existing view's tag, and both routes construct this class. The one mutable value, mDirtyFlags,
 * is shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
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

public class ModifyPasswordBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnConfirm;
    @android.support.annotation.NonNull
    public final LabelEditText confirmPwd;
    @android.support.annotation.NonNull
    public final LabelEditText newPwd;
    @android.support.annotation.NonNull
    public final LabelEditText oldPwd;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds -1 (all bits) before the constructor body runs; hasPendingBindings treats every
     * non-zero value, -1 or 1, as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Each slot must match the cast in the constructor. For example, btnConfirm is slot 4, so
        // bindings[4] must hold a Button, or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.oldPwd, 1);
        sViewsWithIds.put(R.id.newPwd, 2);
        sViewsWithIds.put(R.id.confirmPwd, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public ModifyPasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 5 slots: the root at 0 and the four ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.confirmPwd = (LabelEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag below then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.newPwd = (LabelEditText) bindings[2];
        this.oldPwd = (LabelEditText) bindings[1];
        this.setRootTag(root);
        // Sets the dirty flag and schedules a rebind as the constructor's final step, after every
        // field is assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written inside the lock; requestRebind is called outside it, so the lock is never
            // held while a rebind is scheduled.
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
            // The swap to zero happens atomically under the lock, so an invalidateAll arriving
            // later sets the flag again rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns a binding of this class for
        // activity_modify_password.
        return (ModifyPasswordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached (null parent, attachToRoot false), then passed through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_modify_password, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag string is accepted; any other tag, including null, throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ModifyPasswordBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every id takes the default branch and reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
