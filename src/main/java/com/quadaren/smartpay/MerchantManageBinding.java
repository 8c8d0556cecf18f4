/*
 * Gives typed access to the eighteen mapped views of the activity_merchant_manage layout. These
 * are a header with a rounded image and logo text, a run of label item rows for merchant number,
 * name, alias, industry, area and address, a signing section with its own layouts and rows, and
 * three contact rows. A static table gives each view id an index from 1 to 17. The constructor has
 * the base class fill an eighteen-slot array and casts every slot into a field. All inflate and
 * bind overloads end in that constructor. Nothing is data-bound, so the dirty flag only records a
 * requested rebind, which executeBindings clears.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;
import com.quadaren.ui.component.LabelItemView;

public class MerchantManageBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the
     * indices start at 1.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final LabelItemView contactMailItem;
    @android.support.annotation.NonNull
    public final LabelItemView contactTelephoneItem;
    @android.support.annotation.NonNull
    public final LabelItemView contactsItem;
    @android.support.annotation.NonNull
    public final RoundedImageView headImage;
    @android.support.annotation.NonNull
    public final LinearLayout signContentLayout;
    @android.support.annotation.NonNull
    public final LinearLayout signInfoLayout;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final LabelItemView addressItem;
    @android.support.annotation.NonNull
    public final LabelItemView merAliasItem;
    @android.support.annotation.NonNull
    public final LabelItemView merNameItem;
    @android.support.annotation.NonNull
    public final LabelItemView merNumItem;
    @android.support.annotation.NonNull
    public final RelativeLayout headLayout;
    @android.support.annotation.NonNull
    public final LabelItemView signCertifyItem;
    @android.support.annotation.NonNull
    public final LabelItemView signContentItem;
    @android.support.annotation.NonNull
    public final LabelItemView areaItem;
    @android.support.annotation.NonNull
    public final LabelItemView industryItem;
    @android.support.annotation.NonNull
    public final TextView logoText;
    @android.support.annotation.NonNull
    public final TextView signInfoText;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        // Every index in this block must be unique and less than the array size of 18 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.tvLogo, 3);
        sViewsWithIds.put(R.id.merNum, 4);
        sViewsWithIds.put(R.id.merName, 5);
        sViewsWithIds.put(R.id.merAlias, 6);
        sViewsWithIds.put(R.id.theIndustry, 7);
        sViewsWithIds.put(R.id.theArea, 8);
        sViewsWithIds.put(R.id.merAddress, 9);
        sViewsWithIds.put(R.id.tvSignInfo, 10);
        sViewsWithIds.put(R.id.llSignInfo, 11);
        sViewsWithIds.put(R.id.signCertify, 12);
        sViewsWithIds.put(R.id.ll_sign_content, 13);
        sViewsWithIds.put(R.id.sign_content, 14);
        sViewsWithIds.put(R.id.contacts, 15);
        sViewsWithIds.put(R.id.contactTelephone, 16);
        sViewsWithIds.put(R.id.contactMail, 17);
    }

    public MerchantManageBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots: the root at 0 plus seventeen ids from the static table at 1 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds);
        // Casts follow the table, not the field order. For example, contactMail was put at 17, so
        // bindings[17] becomes contactMailItem, and ivHead at 2 becomes headImage. Moving an index
        // in the table needs the matching cast moved too.
        this.contactMailItem = (LabelItemView) bindings[17];
        this.contactTelephoneItem = (LabelItemView) bindings[16];
        this.contactsItem = (LabelItemView) bindings[15];
        this.headImage = (RoundedImageView) bindings[2];
        this.signContentLayout = (LinearLayout) bindings[13];
        this.signInfoLayout = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root now that the views are mapped; bind has
        // already checked it.
        this.rootLayout.setTag(null);
        this.addressItem = (LabelItemView) bindings[9];
        this.merAliasItem = (LabelItemView) bindings[6];
        this.merNameItem = (LabelItemView) bindings[5];
        this.merNumItem = (LabelItemView) bindings[4];
        this.headLayout = (RelativeLayout) bindings[1];
        this.signCertifyItem = (LabelItemView) bindings[12];
        this.signContentItem = (LabelItemView) bindings[14];
        this.areaItem = (LabelItemView) bindings[8];
        this.industryItem = (LabelItemView) bindings[7];
        this.logoText = (TextView) bindings[3];
        this.signInfoText = (TextView) bindings[10];
        // Records this binding on the root view so the library can return it for that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so pending work is reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Written under the lock shared with executeBindings, so a request cannot be
                    // lost between its read and its reset.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag; there are no child bindings to consult.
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
            // Takes the flag and zeroes it in one locked step. With no expressions in the layout,
            // nothing else follows.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The given value is discarded, and true is returned for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // No observable fields were registered, so every change notice reports false.
        return false;
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The library inflates activity_merchant_manage and builds the binding, which is then cast
        // to this class.
        return (MerchantManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_merchant_manage, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_merchant_manage, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MerchantManageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, including one with a null tag, causes a
        // RuntimeException naming the tag found.
        if (!"layout/activity_merchant_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantManageBinding(bindingComponent, view);
    }
}
