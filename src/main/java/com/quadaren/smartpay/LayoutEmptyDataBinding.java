package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

/**
 * Binding for layout_empty_data, the empty-list placeholder included by the list screens. Its
 * root is reachable as emptyView and, for the screens that name it so, as emptyLayout.
 */
public class LayoutEmptyDataBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final LinearLayout emptyLayout;
    @android.support.annotation.NonNull
    public final TextView emptyText;
    @android.support.annotation.NonNull
    public final LinearLayout emptyView;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slot 1; slot 0 is the root, hence an array of size 2.
        sViewsWithIds.put(R.id.emptyText, 1);
    }

    public LayoutEmptyDataBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[1];
        this.emptyView = (LinearLayout) bindings[0];
        // After this the marker tag is gone, so a second static bind on the root throws.
        this.emptyView.setTag(null);
        // Same view under a second name, for the callers that use it.
        this.emptyLayout = this.emptyView;
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets a dirty bit and schedules a rebind. The constructor calls this so the binding starts
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock. The views keep whatever the layout and callers set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Called by the bindings that include this layout. The layout has no variables or observed
     * data, so there is nothing to tie to the owner.
     */
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
    }

    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutEmptyDataBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_empty_data,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_* attributes are ignored.
        return bind(inflater.inflate(R.layout.layout_empty_data, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the view still carries the layout_empty_data marker tag.
     */
    @android.support.annotation.NonNull
    public static LayoutEmptyDataBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_empty_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyDataBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
