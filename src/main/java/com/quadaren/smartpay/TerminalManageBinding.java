/*
 * Binds the terminal manage layout: a RelativeLayout root, an XRecyclerView and an included
 * empty-data layout held as its own LayoutEmptyDataBinding. The included binding is registered as
 * contained local field 0, so its changes come back through onFieldChange and set bit 0x1, while
 * invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the included binding, so the child is refreshed in the same pass
 * as this one. Dirty bits are read and written only under the instance lock.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TerminalManageBinding
        extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    @android.support.annotation.Nullable
    public final LayoutEmptyDataBinding emptyDataLayout;

    @android.support.annotation.NonNull
    public final XRecyclerView terminalList;
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        // For the view in slot 0, the include named layout_empty_data goes into slot 1 as a
        // binding of R.layout.layout_empty_data.
        includes.setIncludes(0, new String[]{"layout_empty_data"}, new int[]{1}, new int[]{R.layout.layout_empty_data});
        // The recycler view takes slot 2, after the root (0) and the include (1).
        viewIdMap.put(R.id.rvTerminal, 2);
    }
    public TerminalManageBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // Reserves one local field id, which the contained empty-data binding uses as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.emptyDataLayout = (LayoutEmptyDataBinding) bindings[1];
        // Registers the child under local field 0 so its change notices reach onFieldChange.
        setContainedBinding(this.emptyDataLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.terminalList = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is left for child changes recorded in
            // onChangeEmptyDataLayout.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its own views are rebound in the next pass.
        emptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // Only the included binding receives the owner.
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the empty-data binding registered in the constructor.
                return onChangeEmptyDataLayout((com.quadaren.smartpay.LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDataLayout(com.quadaren.smartpay.LayoutEmptyDataBinding EmptyDataLayout, int fieldId) {
        // Field id 0 stands for a change to the whole child: it sets 0x1 and returns true so the
        // base class treats the change as handled; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock; none of them changes a view of this
            // layout directly.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings within this same pass.
        executeBindingsOn(emptyDataLayout);
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (TerminalManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terminal_manage, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_terminal_manage, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalManageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here instead of casting mismatched views.
        if (!"layout/activity_terminal_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TerminalManageBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // Accepts any variable id and stores nothing.
            return true;
    }

}
