package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

/**
 * Binding for R.layout.activity_cashier_select. layout_empty_data is included at the root as
 * emptyData, and it receives the same refresh, pending check and lifecycle owner as this binding.
 */
public class CashierSelectBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.ag
    private static final android.databinding.ViewDataBinding.b sIncludes;
    @android.support.annotation.ag
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 covers the root in slot 0, the included binding in slot 1, etSearch in 2 and
        // rvCashier in 3.
        sIncludes = new android.databinding.ViewDataBinding.b(4);
        sIncludes.a(0, new String[] {"layout_empty_data"},
            new int[] {1}, new int[] {R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.rvCashier, 3);
    }
    // views
    @android.support.annotation.af
    public final com.quadaren.smartpay.view.SearchEditText etSearch;
    @android.support.annotation.af
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.ag
    public final com.quadaren.smartpay.LayoutEmptyDataBinding emptyData;
    @android.support.annotation.af
    public final com.jcodecraeer.xrecyclerview.XRecyclerView rvCashier;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CashierSelectBinding(@android.support.annotation.af android.databinding.l bindingComponent, @android.support.annotation.af View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearch = (com.quadaren.smartpay.view.SearchEditText) bindings[2];
        this.emptyData = (com.quadaren.smartpay.LayoutEmptyDataBinding) bindings[1];
        b(this.emptyData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears this view's tag, so if it was passed to bind(), a repeat bind() fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.rvCashier = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3];
        a(root);
        f();
    }

    /**
     * Bit 0x2 requests a full rebind, and 0x1 is kept for emptyData changes. The child is
     * refreshed as well.
     */
    @Override
    public void f() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        emptyData.f();
        j();
    }

    /**
     * Pending when this binding or emptyData still has dirty bits.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyData.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @android.support.annotation.ag Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on so the included layout follows the same lifecycle.
     */
    @Override
    public void a(@android.support.annotation.ag android.arch.lifecycle.f lifecycleOwner) {
        super.a(lifecycleOwner);
        emptyData.a(lifecycleOwner);
    }

    /**
     * Local field 0, which is emptyData, is the only one observed. Other ids report no change.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistration((com.quadaren.smartpay.LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included empty-data layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutEmptyDataBinding emptyData, int fieldId) {
        // Field ids other than 0 do not touch the flags and return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are taken and reset under the lock before emptyData is handled, so a concurrent change
     * keeps its bit.
     */
    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(emptyData);
    }
    @android.support.annotation.af
    public static CashierSelectBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static CashierSelectBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return (CashierSelectBinding)android.databinding.m.a(inflater, R.layout.activity_cashier_select, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.af
    public static CashierSelectBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.m.a());
    }
    /**
     * Inflates with no parent and without attaching, then checks the tag in bind().
     */
    @android.support.annotation.af
    public static CashierSelectBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cashier_select, null, false), bindingComponent);
    }
    @android.support.annotation.af
    public static CashierSelectBinding bind(@android.support.annotation.af android.view.View view) {
        return bind(view, android.databinding.m.a());
    }
    /**
     * Throws unless the view's tag is "layout/activity_cashier_select_0". A missing tag throws
     * too.
     */
    @android.support.annotation.af
    public static CashierSelectBinding bind(@android.support.annotation.af android.view.View view, @android.support.annotation.ag android.databinding.l bindingComponent) {
        if (!"layout/activity_cashier_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierSelectBinding(bindingComponent, view);
    }
}
