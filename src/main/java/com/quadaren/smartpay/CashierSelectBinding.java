/*
 * Binds the cashier selection layout, a search field above a list with the empty-data layout
 * included, to typed fields. Construction maps views and the included binding into four slots,
 * makes the child a contained binding, and marks both dirty. Each later state call defers to the
 * child: invalidateAll also invalidates it, hasPendingBindings also asks it, setLifecycleOwner
 * hands it the owner, and executeBindings runs its bindings. A change the child reports with field
 * id 0 sets dirty bit 0x1.
 */
package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

public class CashierSelectBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the include 1, the search field 2 and the list 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of the root view (index 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_empty_data"},
            new int[] {1}, new int[] {R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.rvCashier, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.view.SearchEditText etSearch;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.quadaren.smartpay.LayoutEmptyDataBinding emptyData;
    @android.support.annotation.NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView rvCashier;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CashierSelectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One local field is reserved, and onFieldChange maps its id 0 to the included binding.
        super(bindingComponent, root, 1);

        // Four is the highest slot, 3, plus one. Every new view entry needs a slot below this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearch = (com.quadaren.smartpay.view.SearchEditText) bindings[2];
        this.emptyData = (com.quadaren.smartpay.LayoutEmptyDataBinding) bindings[1];
        // Registers the child under this binding so its rebind requests pass through here.
        setContainedBinding(this.emptyData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag after mapping makes a repeat bind on this view throw.
        this.mboundView0.setTag(null);
        this.rvCashier = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the self-invalidation bit 0x2 and drops any pending
                // 0x1, since the child is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        emptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's flags are already 0.
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is safe because local field 0 is only ever the included empty-data
                // binding.
                return updateRegistration((com.quadaren.smartpay.LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included empty-data layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutEmptyDataBinding emptyData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // For example, flags of 0x2 become 0x3 here. Any field id other than 0 leaves
                    // the flags unchanged and returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, and only the child is rebound
            // below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyData);
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping activity_cashier_select to this class.
        return (CashierSelectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cashier_select, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is null and attach is false, so the root comes back detached before its tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_cashier_select, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierSelectBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. A mismatch, or a tag already cleared by an earlier
        // bind, throws with the tag in the message.
        if (!"layout/activity_cashier_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierSelectBinding(bindingComponent, view);
    }
}
