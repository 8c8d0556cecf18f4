/*
 * Gives typed access to the activity_login_merchant layout, whose only named view is a
 * RecyclerView. A static table puts that view's id at slot 1. The constructor has the base class
 * map the tree into a two-slot array and casts both slots. The inflate and bind overloads all
 * reach that constructor. No variables are bound, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.a1328pay.R;

public class MerchantLoginBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView merchantList;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rvMerchant, 1);
    }

    public MerchantLoginBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the merchant list at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping; bind has already checked it.
        this.rootLayout.setTag(null);
        this.merchantList = (RecyclerView) bindings[1];
        // Ties this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Raises the dirty flag and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed; the field starts at -1 and invalidateAll sets
            // it to 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flag under the lock; there are no expressions to apply
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The argument is ignored and true is returned whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // No observed fields were registered (the base constructor got 0), so this always reports
        // no change handled.
        return false;
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding creation go through the library, and the result is cast to this
        // class.
        return (MerchantLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_merchant, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag-checking path.
        return bind(inflater.inflate(R.layout.activity_login_merchant, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not carrying this layout's marker tag by throwing with the tag it
        // found.
        if (!"layout/activity_login_merchant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantLoginBinding(bindingComponent, view);
    }
}
