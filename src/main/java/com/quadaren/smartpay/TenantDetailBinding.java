/*
 * Binds the activity_tenant_detail layout to typed fields: a rounded tenant icon, a brand-name
 * TextView and four LabelItemView rows. Callers create it through the static inflate methods or
 * hand an inflated view to bind, which checks the layout tag and then calls the constructor. The
 * constructor places each tagged view in an array slot and copies the slots into fields. With no
 * layout variables, the dirty-flag cycle only sets bit 0x1 on invalidation and clears it on
 * execution.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;
import com.quadaren.ui.component.LabelItemView;

public class TenantDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns the six tagged ids to slots 1 through 6 of the mapBindings array; slot 0 is the
        // root, giving seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTenantIcon, 1);
        sViewsWithIds.put(R.id.tvTenantBrandName, 2);
        sViewsWithIds.put(R.id.merSerPubNum, 3);
        sViewsWithIds.put(R.id.officialWebsite, 4);
        sViewsWithIds.put(R.id.customerServiceHotline, 5);
        sViewsWithIds.put(R.id.versionName, 6);
    }
    // views
    @NonNull
    public final LabelItemView hotlineItem;
    @NonNull
    public final RoundedImageView tenantIcon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final LabelItemView merchantServiceItem;
    @NonNull
    public final LabelItemView websiteItem;
    @NonNull
    public final TextView brandNameText;
    @NonNull
    public final LabelItemView versionItem;

    public TenantDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Builds a seven-slot array in one tree walk; for example versionName was put at 6 above,
        // so versionItem reads bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.hotlineItem = (LabelItemView) bindings[5];
        this.tenantIcon = (RoundedImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root, so bind() on this same view would now fail its
        // tag check.
        this.rootLayout.setTag(null);
        this.merchantServiceItem = (LabelItemView) bindings[3];
        this.websiteItem = (LabelItemView) bindings[4];
        this.brandNameText = (TextView) bindings[2];
        this.versionItem = (LabelItemView) bindings[6];
        // Attaches this binding to the root view so the library can look it up from the view.
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping below; hasPendingBindings returns true
                // while it stays set.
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

    /**
     * Any variable id is accepted and ignored, with true returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    /**
     * No observed fields were declared to the base class, so there is never a field change to act
     * on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under lock, so an invalidation after this point still leaves pending
        // work; there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Supplies the default binding component; the four-argument overload lets
     * DataBindingUtil.inflate attach to root when attachToRoot is true.
     */
    @NonNull
    public static TenantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TenantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TenantDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tenant_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TenantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the tag is checked as for any other
     * view.
     */
    @NonNull
    public static TenantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tenant_detail, null, false), bindingComponent);
    }
    @NonNull
    public static TenantDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TenantDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/activity_tenant_detail_0; anything else, including an
        // untagged view, throws a RuntimeException showing the tag seen.
        if (!"layout/activity_tenant_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TenantDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
