/*
 * Binds the guide page layout, a PercentRelativeLayout root holding an image, a title, body text
 * and an open button. The static table sends these four views to slots 1 to 4. The constructor
 * builds a five-slot array, casts each slot into its field and clears the root's layout tag. A
 * locked dirty-flag word is set at construction and cleared by executeBindings. No variables or
 * observed fields exist, so a rebind changes no view.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class ItemGuideBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivGuide, 1);
        sViewsWithIds.put(R.id.tvGuideTitle, 2);
        sViewsWithIds.put(R.id.tvGuideText, 3);
        sViewsWithIds.put(R.id.btnOpen, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnOpen;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivGuide;
    @android.support.annotation.NonNull
    private final com.quadaren.smartpay.widget.percentlayout.PercentRelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuideText;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGuideTitle;

    /**
     * Each field is read from the slot its id was given. For example, btnOpen is keyed to 4 and
     * cast from bindings[4] to Button.
     */
    public ItemGuideBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is four ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOpen = (android.widget.Button) bindings[4];
        this.ivGuide = (android.widget.ImageView) bindings[1];
        // The root element of the layout must be the PercentRelativeLayout class named here, or
        // construction throws ClassCastException.
        this.mboundView0 = (com.quadaren.smartpay.widget.percentlayout.PercentRelativeLayout) bindings[0];
        // Clearing the tag after mapping means this root can be bound only once. A second bind
        // sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.tvGuideText = (android.widget.TextView) bindings[3];
        this.tvGuideTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Starts pending, so hasPendingBindings is true before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs this write with the locked reads in hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable is stored; every call returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The read and reset of the flags happen together under the lock. The copy is not read
        // afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and attach choice straight to DataBindingUtil, then casts the result
        // to this class.
        return (ItemGuideBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_guide, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates through bind like an externally
        // supplied view.
        return bind(inflater.inflate(R.layout.item_guide, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemGuideBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/item_guide_0".equals(view.getTag())) {
            // Fails fast on a view whose tag is not the guide-item marker, including a view whose
            // tag an earlier bind cleared.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGuideBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
