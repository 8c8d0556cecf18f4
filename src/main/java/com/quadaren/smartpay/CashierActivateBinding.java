/*
 * Binds the views of the activity_cashier_activate layout, a merchant logo, a bind image and four
 * text views, to public fields. It has no includes, no variables and no observed fields. The
 * constructor maps the view tree into a 7-slot array through the id table, casts each slot into
 * its field, clears the root's tag and invalidates. The single dirty flag is set by invalidateAll
 * and cleared by executeBindings, which binds no values. The static inflate overloads inflate
 * activity_cashier_activate, and bind accepts only a view whose tag names that layout.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;

public class CashierActivateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so the ids take slots 1 to 6; the array size of 7
        // passed to mapBindings must cover the highest slot.
        sViewsWithIds.put(R.id.ivMerchantLogo, 1);
        sViewsWithIds.put(R.id.tvActivateStoreTip, 2);
        sViewsWithIds.put(R.id.tvStoreName, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivUserBindUrl, 5);
        sViewsWithIds.put(R.id.tv_forward, 6);
    }

    @NonNull
    public final RoundedImageView ivMerchantLogo;
    @NonNull
    public final ImageView ivUserBindUrl;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvActivateStoreTip;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStoreName;

    private long mDirtyFlags = -1L;

    public CashierActivateBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent,
                root,
                7,
                sIncludes,
                sViewsWithIds);
        this.ivMerchantLogo = (RoundedImageView) bindings[1];
        this.ivUserBindUrl = (ImageView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        // The root's layout tag, which bind checked before construction, is cleared once the views
        // are mapped.
        this.llRoot.setTag(null);
        this.tvActivateStoreTip = (TextView) bindings[2];
        this.tvForward = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvStoreName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag (0x1L) exists here, and it marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped to zero under the lock that invalidateAll uses, so a concurrent
            // invalidate is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static CashierActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CashierActivateBinding>inflate(inflater, R.layout.activity_cashier_activate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CashierActivateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_cashier_activate, null, false), bindingComponent);
    }

    @NonNull
    public static CashierActivateBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierActivateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_cashier_activate_0" is accepted; anything else, null
        // included, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_cashier_activate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierActivateBinding(bindingComponent, view);
    }
}
