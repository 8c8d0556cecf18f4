/*
 * Binds the activity_store_manage layout, a RelativeLayout root that includes layout_empty_data
 * and holds an XRecyclerView. The class owns a nested LayoutEmptyDataBinding for the include.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to that child,
 * and a whole-object change in the child sets a dirty bit here. Instances come from the static
 * inflate or bind methods, which check the root's layout tag before calling the constructor.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a1328pay.R;

public class StoreManageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares three binding slots and records that the root at slot 0 includes
        // layout_empty_data, whose binding goes in slot 1; the recycler view id then takes slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_empty_data"},
            new int[]{1},
            new int[]{R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvStore, 2);
    }
    // views
    @Nullable
    public final LayoutEmptyDataBinding emptyDataBinding;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView storeList;

    public StoreManageBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The count 1 tells the base class there is one observed local field, and the included
        // binding is field 0.
        super(bindingComponent, root, 1);
        // Fills three slots: index 0 the root, index 1 the LayoutEmptyDataBinding built for the
        // include, index 2 the XRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyDataBinding = (LayoutEmptyDataBinding) bindings[1];
        // Registers the child binding with this one as its container.
        setContainedBinding(this.emptyDataBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // With the root tag cleared, a second bind() on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.storeList = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own invalidate flag; the child is invalidated too, so
                // both report pending work until executed.
                mDirtyFlags = 0x2L;
        }
        emptyDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or else if the included binding still has
        // work.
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
     * Only the included binding gets the lifecycle owner; this layout has nothing of its own to
     * observe.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, so only its events are handled and any other id
        // reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyData((LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyData(LayoutEmptyDataBinding LayoutEmptyData, int fieldId) {
        // Only field id 0, which the library uses for a change to the whole object, sets bit 0x1;
        // after invalidateAll has set 0x2, such a change makes the flags 0x3.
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
        // Takes and clears the flags under lock before running the child, so a child change that
        // arrives during execution sets 0x1 again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(emptyDataBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static StoreManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate chooses the binding class by layout id, which is what makes this
     * cast hold for activity_store_manage.
     */
    @NonNull
    public static StoreManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StoreManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_store_manage, null, false), bindingComponent);
    }
    @NonNull
    public static StoreManageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreManageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged layout/activity_store_manage_0 is rejected with a RuntimeException
        // that shows the tag found.
        if (!"layout/activity_store_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreManageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emptyData
        flag 1 (0x2L): null
    flag mapping end*/
}
