/*
 * Gives typed access to the activity_login_store layout, whose only named view is a RecyclerView.
 * A static table assigns that view's id to slot 1. The constructor has the base class map the tree
 * into a two-slot array and casts both slots into fields. The inflate and bind overloads all end
 * in that constructor. The layout binds no variables, so executeBindings only clears the flag set
 * by invalidateAll.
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

public class StoreLoginBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final RecyclerView storeList;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rvStore, 1);
    }

    public StoreLoginBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 for the root and index 1 for the store list, as the static table
        // assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the views are mapped; bind already
        // checked it.
        this.rootLayout.setTag(null);
        this.storeList = (RecyclerView) bindings[1];
        // Links this binding to the root view for later lookup through the library.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, so pending work is reported until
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
            // True while the flag is nonzero: -1 at construction and 1 after invalidateAll.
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
            // Reads and zeroes the flag in one locked step; nothing else needs applying, since no
            // expressions are bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // The base constructor got 0 observable fields, so this never reports a handled change.
        return false;
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library inflates activity_login_store and creates the binding, then the result is
        // cast to this class.
        return (StoreLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_store, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through the tag-checking path.
        return bind(inflater.inflate(R.layout.activity_login_store, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static StoreLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Throws with the found tag when the root does not carry this layout's marker string.
        if (!"layout/activity_login_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLoginBinding(bindingComponent, view);
    }
}
