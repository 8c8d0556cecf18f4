/*
 * Binds the activity_store_detail layout to typed fields so callers reach its four text inputs and
 * the city TextView without looking them up. The static inflate and bind methods either inflate
 * the layout or take an already inflated view. They check its layout tag and pass it to the
 * constructor, which maps the tagged views into an array and copies them into fields. The layout
 * declares no variables or expressions, so the dirty-flag cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears one bit.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a1328pay.R;

public class StoreDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
        // root, so the five ids take slots 1 to 5 and the constructor asks for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etStoreName, 1);
        sViewsWithIds.put(R.id.tvSelectCity, 2);
        sViewsWithIds.put(R.id.etAddress, 3);
        sViewsWithIds.put(R.id.etContactName, 4);
        sViewsWithIds.put(R.id.etContactPhone, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText addressEdit;
    @NonNull
    public final android.widget.EditText contactNameEdit;
    @NonNull
    public final android.widget.EditText contactPhoneEdit;
    @NonNull
    public final android.widget.EditText storeNameEdit;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView selectCityText;

    public StoreDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills six slots: index 0 is the root LinearLayout and the
        // rest follow sViewsWithIds, so etAddress lands at 3 and addressEdit reads bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressEdit = (android.widget.EditText) bindings[3];
        this.contactNameEdit = (android.widget.EditText) bindings[4];
        this.contactPhoneEdit = (android.widget.EditText) bindings[5];
        this.storeNameEdit = (android.widget.EditText) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag after mapping; from then on bind() on the same view fails
        // its tag check, so a view can be bound only once.
        this.rootLayout.setTag(null);
        this.selectCityText = (android.widget.TextView) bindings[2];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in the mapping at the end of the class; while it is
                // set, hasPendingBindings reports true.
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
     * Accepts any id and stores nothing, reporting true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    /**
     * The super constructor was given zero observed fields, so no change is routed here and
     * nothing asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock that invalidateAll uses, so a flag set
        // after this point stays for the next pass; with no expressions, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; the four-argument form passes the layout id to
     * DataBindingUtil.inflate, which attaches the view to root only when attachToRoot is true.
     */
    @NonNull
    public static StoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StoreDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and goes through bind, so the new view gets the same tag check as
     * any other.
     */
    @NonNull
    public static StoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_store_detail, null, false), bindingComponent);
    }
    @NonNull
    public static StoreDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/activity_store_detail_0 is accepted; a view from
        // another layout, or an untagged one, raises a RuntimeException showing the tag found.
        if (!"layout/activity_store_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
