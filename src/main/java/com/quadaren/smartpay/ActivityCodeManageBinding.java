package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.a1328pay.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the code list of activity_code_manage; the included layout_empty_data has its own binding,
 * which is invalidated, checked and rebound along with this one.
 */
public class ActivityCodeManageBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.Nullable
    public final LayoutEmptyDataBinding layoutEmptyData;
    @android.support.annotation.NonNull
    public final XRecyclerView rvCode;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // The include sits under the root (slot 0) and its binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_empty_data"},
                new int[]{1},
                new int[]{R.layout.layout_empty_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCode, 2);
    }

    public ActivityCodeManageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, index 0: the included binding (case 0 in onFieldChange).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutEmptyData = (LayoutEmptyDataBinding) bindings[1];
        // Registers the child so its passes run through this binding.
        setContainedBinding(this.layoutEmptyData);
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the marker tag is gone, so a second static bind on the root throws.
        this.rootLayout.setTag(null);
        this.rvCode = (XRecyclerView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout flag; the child is invalidated before the rebind request so
            // one pass covers both.
            mDirtyFlags = 0x2L;
        }
        layoutEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the child has work, even after this binding's own flags are clear.
        if (layoutEmptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the child's pending bindings run in this same pass.
        executeBindingsOn(layoutEmptyData);
    }

    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // The included layout follows the same lifecycle owner as this one.
        this.layoutEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCodeManageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_code_manage,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_* attributes are ignored.
        return bind(inflater.inflate(R.layout.activity_code_manage, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the view still carries the activity_code_manage marker tag.
     */
    @android.support.annotation.NonNull
    public static ActivityCodeManageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_code_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCodeManageBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmptyData((LayoutEmptyDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutEmptyData(LayoutEmptyDataBinding layoutEmptyData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole child changed and sets flag 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
