/*
 * Binds the verify password layout to its LinearLayout root, a LabelEditText password input and a
 * confirm button, with no data variables and no observed fields. A static table gives the two view
 * ids slots 1 and 2 in the array that mapBindings fills, and slot 0 holds the root. invalidateAll,
 * hasPendingBindings and executeBindings share a dirty-bit long that is read and written only
 * under the instance lock. The static factories check the root tag before construction.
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
import android.widget.LinearLayout;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelEditText;

public class VerifyPasswordBinding
        extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot; with the root in slot 0, the two ids take 1 and 2 and
     * mapBindings is asked for 3 slots.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @android.support.annotation.NonNull
    public final Button confirmButton;

    @android.support.annotation.NonNull

    public final LabelEditText passwordInput;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.password, 1);
        viewIdMap.put(R.id.btnConfirm, 2);
    }

    public VerifyPasswordBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        // R.id.password was given slot 1 and R.id.btnConfirm slot 2, so bindings[1] becomes
        // passwordInput and bindings[2] becomes confirmButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.confirmButton = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        // The cast requires a LabelEditText at R.id.password, otherwise ClassCastException is
        // thrown.
        this.passwordInput = (LabelEditText) bindings[1];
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting under the lock keeps any bit set concurrently for the next pass;
        // no view is updated from these flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (VerifyPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verify_password, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_verify_password, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static VerifyPasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here, before the views are cast.
        if (!"layout/activity_verify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyPasswordBinding(bindingComponent, view);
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
