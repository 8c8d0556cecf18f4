/*
 * Binds the home menu item layout, a LinearLayout root with an icon ImageView and a TextView
 * label. The static table puts the two views in slots 1 and 2. The constructor maps a three-slot
 * array, assigns the fields, clears the root's layout tag and marks a rebind as pending. The
 * inflate and bind factories all reach the constructor, and bind checks the tag first. A locked
 * flag word holds the pending state; there are no variables to bind.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class ItemHomeMenuBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id spells iv_head while the field is ivHead. Both spellings must be known when
        // searching the layout and the code.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;

    /**
     * ivHead comes from slot 1 and tvContent from slot 2, matching the table. If the table
     * changes, these indices must change with it.
     */
    public ItemHomeMenuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the two mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the tag has been used for mapping it is removed, so the same root cannot go through
        // bind again without an exception.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // After construction the flag word is 0x1 and a rebind has been requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero word, whether it is the start value of all ones or the
            // 0x1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any id is accepted, and the value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; the copied value drives no view change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for item_home_menu.
        return (ItemHomeMenuBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_home_menu, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is created without a parent, then bind checks its tag.
        return bind(inflater.inflate(R.layout.item_home_menu, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemHomeMenuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/item_home_menu_0".equals(view.getTag())) {
            // The exception names the tag found, so a view from another layout is easy to trace.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeMenuBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
