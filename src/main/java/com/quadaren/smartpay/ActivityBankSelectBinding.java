/*
 * Holds typed references to a layout with a LinearLayout root, a SearchEditText and a
 * RecyclerView, found once when the binding is built. Every inflate and bind path ends in the
 * constructor after bind confirms the root's layout tag. With no variables or observed fields, the
 * dirty flags hold -1 at first, 0x1 after invalidateAll and 0 after executeBindings.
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
import com.quadaren.smartpay.view.SearchEditText;

public class ActivityBankSelectBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the two ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.rvBank, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final SearchEditText etSearch;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView rvBank;

    public ActivityBankSelectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids; etSearch is read from bindings[1] because its id
        // was put at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etSearch = (SearchEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared only after mapBindings has read the tags; the root thereby loses the tag that
        // bind checks.
        this.rootLayout.setTag(null);
        this.rvBank = (RecyclerView) bindings[2];
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Called after every final field is set, replacing the initial -1 with 0x1.
        invalidateAll();
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; 0 means nothing
     * is pending.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, since Java does not promise atomic writes of a plain long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step, so a request made during the pass is kept for
            // the next; no view values are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it if asked.
        return (ActivityBankSelectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_bank_select, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_bank_select, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBankSelectBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view without this layout's root tag, including a root already bound.
        if (!"layout/activity_bank_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankSelectBinding(bindingComponent, view);
    }
}
