/*
 * Wraps the email-change layout in typed view fields. A static table gives each of four view ids a
 * slot. The constructor has mapBindings fill a slot array from the view tree and casts each slot
 * into a field, and every inflate and bind factory ends in that constructor. mDirtyFlags, guarded
 * by the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings; no variables are bound to the views.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelEditText;

public class ModifyEmailBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final EditText etEmail;
    @android.support.annotation.NonNull
    public final TextView newEmail;
    @android.support.annotation.NonNull
    public final LabelEditText smsCode;
    @android.support.annotation.NonNull
    public final TextView tvVerify;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending. invalidateAll narrows it
     * to 1, and any non-zero value still counts as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers must stay below the size 5 given to mapBindings and must agree with the
        // constructor's casts. For example, new_email is slot 1, so bindings[1] must be a
        // TextView.
        sViewsWithIds.put(R.id.new_email, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.tvVerify, 3);
        sViewsWithIds.put(R.id.smsCode, 4);
    }

    public ModifyEmailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is slot 0 for the root plus slots 1 to 4 from the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etEmail = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has used it; setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.newEmail = (TextView) bindings[1];
        this.smsCode = (LabelEditText) bindings[4];
        this.tvVerify = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag changes under the instance lock so that another thread reads a whole value;
        // requestRebind runs only after the lock is released.
        synchronized (this) {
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
            // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ModifyEmailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_modify_email, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and the
        // caller must place it in a hierarchy.
        return bind(inflater.inflate(R.layout.activity_modify_email, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyEmailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, and the message shows the actual tag,
        // or "null".
        if (!"layout/activity_modify_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ModifyEmailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
