/*
 * Binds the phone-number-change layout to typed fields: two TextViews, an EditText and a
 * LabelEditText. The constructor turns the slot array from mapBindings into these fields using the
 * static id-to-slot table. It then calls invalidateAll, which sets mDirtyFlags and requests a
 * rebind. executeBindings later clears that flag under the same lock. The four static factories
 * differ only in whether they inflate the layout or bind a view that was already inflated; each
 * one defaults the component through DataBindingUtil when none is given.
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

public class ModifyPhoneNumBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final EditText etPhoneNum;
    @android.support.annotation.NonNull
    public final TextView newPhoneNum;
    @android.support.annotation.NonNull
    public final LabelEditText smsCode;
    @android.support.annotation.NonNull
    public final TextView tvVerify;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Any non-zero value means a rebind is pending. The initial -1 sets every bit, and
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run from 1 in registration order. new_phone_num gets 1 and smsCode gets 4,
        // matching bindings[1] and bindings[4] in the constructor.
        sViewsWithIds.put(R.id.new_phone_num, 1);
        sViewsWithIds.put(R.id.etPhoneNum, 2);
        sViewsWithIds.put(R.id.tvVerify, 3);
        sViewsWithIds.put(R.id.smsCode, 4);
    }

    public ModifyPhoneNumBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must cover the highest slot in the table, 4, plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPhoneNum = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used the root's layout tag, so it is cleared here before
        // setRootTag records this binding.
        this.rootLayout.setTag(null);
        this.newPhoneNum = (TextView) bindings[1];
        this.smsCode = (LabelEditText) bindings[4];
        this.tvVerify = (TextView) bindings[3];
        this.setRootTag(root);
        // Must come after all the field assignments, because it schedules a rebind of a fully
        // built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the instance lock so that concurrent readers in hasPendingBindings and
            // executeBindings see a consistent value.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is done under the same lock as the writes, and the return happens inside it
            // when the flag is non-zero.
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
            // Taking and zeroing the flags together means hasPendingBindings becomes false exactly
            // when this runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this type, which holds only if the
        // layout maps to this binding class.
        return (ModifyPhoneNumBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_modify_phone_num, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so the caller must attach it before it is shown.
        return bind(inflater.inflate(R.layout.activity_modify_phone_num, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ModifyPhoneNumBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string; a null tag also fails equals and
        // throws.
        if (!"layout/activity_modify_phone_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ModifyPhoneNumBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts and drops every variable, always returning true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are registered, so each call falls through to the default branch and
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
