/*
 * Binds the profile tab layout, a ScrollView root holding twelve named views: user details, a
 * store-switch row, permission and top sections, and a RecyclerView. The static id table assigns
 * slots 1 to 12. The constructor reads a thirteen-slot array from one walk of the tree and casts
 * each slot to its field type. The inflate and bind factories all reach the constructor, and bind
 * checks the root's layout tag first. A single locked flag word tracks pending rebinds, and
 * nothing besides that word is updated.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class FragmentTabMyBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llMyTop, 1);
        sViewsWithIds.put(R.id.llMyPermission, 2);
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.ivRole, 5);
        sViewsWithIds.put(R.id.tvUserPhone, 6);
        sViewsWithIds.put(R.id.rlSwitchStore, 7);
        sViewsWithIds.put(R.id.ivMerchantLogo, 8);
        sViewsWithIds.put(R.id.tvMerchantName, 9);
        sViewsWithIds.put(R.id.tvSwitchStore, 10);
        // The id is iv_arrow_right while the field is ivArrowRight, so searching for one name does
        // not find the other.
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.rvMy, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrowRight;
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.widget.roundview.RoundedImageView ivMerchantLogo;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivRole;
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.widget.roundview.RoundedImageView ivUserIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMyPermission;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMyTop;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSwitchStore;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMy;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMerchantName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSwitchStore;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUserName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUserPhone;

    /**
     * The casts read slots out of table order. A change to any slot number in the static block
     * must be matched in the bindings index for that field.
     */
    public FragmentTabMyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 covers twelve ids plus slot 0 for the root; rvMy, at slot 12, is the
        // highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivArrowRight = (android.widget.ImageView) bindings[11];
        // ivMerchantLogo and ivUserIcon must be RoundedImageView in the layout, while ivArrowRight
        // and ivRole need only be ImageView. A mismatch throws ClassCastException here.
        this.ivMerchantLogo = (com.quadaren.smartpay.widget.roundview.RoundedImageView) bindings[8];
        this.ivRole = (android.widget.ImageView) bindings[5];
        this.ivUserIcon = (com.quadaren.smartpay.widget.roundview.RoundedImageView) bindings[3];
        this.llMyPermission = (android.widget.LinearLayout) bindings[2];
        this.llMyTop = (android.widget.LinearLayout) bindings[1];
        // Slot 0 is the root, cast to ScrollView, which must match the root element of the layout.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker that bind checked. Binding the same root a second time would throw.
        this.mboundView0.setTag(null);
        this.rlSwitchStore = (android.widget.RelativeLayout) bindings[7];
        // The support-library RecyclerView class must be used in the layout. A different
        // RecyclerView class fails this cast.
        this.rvMy = (android.support.v7.widget.RecyclerView) bindings[12];
        this.tvMerchantName = (android.widget.TextView) bindings[9];
        this.tvSwitchStore = (android.widget.TextView) bindings[10];
        this.tvUserName = (android.widget.TextView) bindings[4];
        this.tvUserPhone = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Puts the binding into the pending state right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x1 is enough, since no other flag bits are used by this
                // class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set. Right after construction this holds, and after
            // executeBindings it does not.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts and discards any variable, returning true.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags inside the lock so that an invalidateAll racing with this call is not
        // lost. The copied value goes unused afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no change notification is acted on.
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates into it and attaches only if
        // attachToRoot is true.
        return (FragmentTabMyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_tab_my, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The new view has no parent and is not attached. The caller must add it to a container.
        return bind(inflater.inflate(R.layout.fragment_tab_my, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/fragment_tab_my_0".equals(view.getTag())) {
            // Reports the tag found, which is null for a view already bound by this class.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabMyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
