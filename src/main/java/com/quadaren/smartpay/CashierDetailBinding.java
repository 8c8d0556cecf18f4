/*
 * Binds the cashier detail layout, with no included layouts, to typed view fields so callers can
 * reach its fourteen named views directly. The static inflate and bind methods all end in the
 * constructor. The constructor maps the view tree into a slot array, copies each slot into its
 * field, then marks the binding dirty. Only one dirty bit is ever set. executeBindings clears it
 * without updating any view, so the bit only drives hasPendingBindings.
 */
package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

public class CashierDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings walks only this layout's
     * own views.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns, and slot 0
        // is kept for the root. For example, btnConfirm maps to slot 14, which the constructor
        // later reads as bindings[14].
        sViewsWithIds.put(R.id.llSelectStore, 1);
        sViewsWithIds.put(R.id.selectStore, 2);
        sViewsWithIds.put(R.id.rlSelectPosition, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rbManager, 5);
        sViewsWithIds.put(R.id.rbCashier, 6);
        sViewsWithIds.put(R.id.cashierName, 7);
        sViewsWithIds.put(R.id.cashierPhone, 8);
        sViewsWithIds.put(R.id.switchRefund, 9);
        sViewsWithIds.put(R.id.llUserBind, 10);
        sViewsWithIds.put(R.id.tvStoreName, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.ivUserBindUrl, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final com.quadaren.ui.component.LabelItemView cashierName;
    @android.support.annotation.NonNull
    public final com.quadaren.ui.component.LabelItemView cashierPhone;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivUserBindUrl;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSelectStore;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llUserBind;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbCashier;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbManager;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rg;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSelectPosition;
    @android.support.annotation.NonNull
    public final com.quadaren.ui.component.LabelItemView selectStore;
    @android.support.annotation.NonNull
    public final android.widget.Switch switchRefund;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStoreName;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CashierDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count of 0 means no observable fields are registered, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0);

        // The slot count is the highest slot plus one for the root (14 + 1 = 15). A new view id
        // given slot 15 would need this raised, or its cast would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[14];
        this.cashierName = (com.quadaren.ui.component.LabelItemView) bindings[7];
        this.cashierPhone = (com.quadaren.ui.component.LabelItemView) bindings[8];
        this.ivUserBindUrl = (android.widget.ImageView) bindings[13];
        this.llSelectStore = (android.widget.LinearLayout) bindings[1];
        this.llUserBind = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, so a second bind on this same
        // root fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.rbCashier = (android.widget.RadioButton) bindings[6];
        this.rbManager = (android.widget.RadioButton) bindings[5];
        this.rg = (android.widget.RadioGroup) bindings[4];
        this.rlSelectPosition = (android.widget.RelativeLayout) bindings[3];
        this.selectStore = (com.quadaren.ui.component.LabelItemView) bindings[2];
        this.switchRefund = (android.widget.Switch) bindings[9];
        this.tvName = (android.widget.TextView) bindings[12];
        this.tvStoreName = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing into them, so any earlier bits are
                // dropped and only 0x1 stays pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id and stores nothing, so a caller sees success even though no
        // variable is held or bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a bit set by another thread after this
            // point survives for the next pass. The copied value is not used, since no view here
            // depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, and the cast relies on that
        // being activity_cashier_detail.
        return (CashierDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cashier_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so any layout params that a parent would
        // supply are not applied. The detached view then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.activity_cashier_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CashierDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, and its tag appears in
        // the exception message. A null tag also fails here, since equals is called on the
        // constant.
        if (!"layout/activity_cashier_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierDetailBinding(bindingComponent, view);
    }
}
