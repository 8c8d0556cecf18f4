/*
 * Binds the activity_store_select layout, a RelativeLayout root with an included layout_empty_data
 * and an XRecyclerView, to typed fields. It keeps the included LayoutEmptyDataBinding as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach into that
 * child as well as this binding. A whole-object change reported by the child sets dirty bit 0x1
 * here. The static inflate and bind entry points verify the root view's layout tag, then build the
 * binding through the constructor.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a1328pay.R;

public class StoreSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the binding array at three and says the root in slot 0 includes layout_empty_data,
        // bound into slot 1; rvStore is then given slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_empty_data"},
            new int[]{1},
            new int[]{R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvStore, 2);
    }
    // views
    @Nullable
    public final com.quadaren.smartpay.LayoutEmptyDataBinding emptyDataBinding;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView storeList;

    public StoreSelectBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // One observed local field is declared here, and the included child binding occupies it as
        // field 0.
        super(bindingComponent, root, 1);
        // Slot 0 becomes the root RelativeLayout, slot 1 the child binding for the include and
        // slot 2 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyDataBinding = (LayoutEmptyDataBinding) bindings[1];
        // Links the child to this binding as its container.
        setContainedBinding(this.emptyDataBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Once the root tag is cleared, calling bind() again on this view throws.
        this.rootLayout.setTag(null);
        this.storeList = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the own invalidate bit 0x2 and also invalidates the child, so neither is
                // considered up to date until the next execution.
                mDirtyFlags = 0x2L;
        }
        emptyDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under lock; if they are zero, the answer depends on
        // whether the child still has bindings pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    /**
     * The lifecycle owner goes only to the child, since this layout observes nothing itself.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the child binding; events for any other local field id are ignored and report
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyData((LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyData(LayoutEmptyDataBinding LayoutEmptyData, int fieldId) {
        // Bit 0x1 is set only for field id 0, the library's id for a whole-object change; any
        // other field id leaves the flags alone. Example: flags 0x2 after invalidateAll become
        // 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and zeroed under lock, then the child runs; a child change during
        // that run sets 0x1 afresh for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings inside this binding's pass.
        executeBindingsOn(emptyDataBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static StoreSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil.inflate producing the binding that matches
     * activity_store_select.
     */
    @NonNull
    public static StoreSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StoreSelectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_store_select, null, false), bindingComponent);
    }
    @NonNull
    public static StoreSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreSelectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly layout/activity_store_select_0 gets a RuntimeException
        // carrying the tag that was found.
        if (!"layout/activity_store_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyData
        flag 1 (0x2L): null
    flag mapping end*/
}
