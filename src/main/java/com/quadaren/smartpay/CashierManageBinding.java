/*
 * Binds the cashier management layout, which embeds the empty-data layout as a child binding, to
 * typed fields for a list, its container and a description text. The constructor maps views and
 * the included binding into slots, registers the child as this binding's contained binding, and
 * marks both dirty. Invalidation, pending checks, lifecycle owner and execution are all forwarded
 * to the child. A change reported by the child with field id 0 sets bit 0x1, and invalidateAll
 * sets 0x2.
 */
package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

public class CashierManageBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, the included layout 1, and views 2 to 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 means the include sits directly under the root. Its binding is placed in slot 1,
        // and the layout id tells mapBindings which binding class to create there.
        sIncludes.setIncludes(0, new String[] {"layout_empty_data"},
            new int[] {1}, new int[] {R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // View slots start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds.put(R.id.llCashier, 2);
        sViewsWithIds.put(R.id.rvCashier, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.quadaren.smartpay.LayoutEmptyDataBinding emptyData;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCashier;
    @android.support.annotation.NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView rvCashier;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDesc;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CashierManageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count of 1 reserves one local field id, 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyData = (com.quadaren.smartpay.LayoutEmptyDataBinding) bindings[1];
        // Makes this binding the container of the included one, so that a rebind it requests is
        // handled through this parent.
        setContainedBinding(this.emptyData);
        this.llCashier = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so calling bind again on this root fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.rvCashier = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own invalidation bit, kept apart from the 0x1
                // child-change bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes the empty-data layout as well.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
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
        // Only the included binding receives the owner, because this layout has no bindings of its
        // own that need one.
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the included layout, so the cast holds.
                return updateRegistration((com.quadaren.smartpay.LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included empty-data layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutEmptyDataBinding emptyData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // OR keeps any 0x2 bit already set. For example, 0x2 becomes 0x3 after a child
                    // change, and executeBindings then resets the flags to 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared above, and then the child's own pending bindings are run in the
        // same pass.
        executeBindingsOn(emptyData);
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CashierManageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cashier_manage, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind then checks the detached root's tag.
        return bind(inflater.inflate(R.layout.activity_cashier_manage, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierManageBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view that is not the untouched root of activity_cashier_manage is rejected,
        // including one this class has already bound.
        if (!"layout/activity_cashier_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierManageBinding(bindingComponent, view);
    }
}
