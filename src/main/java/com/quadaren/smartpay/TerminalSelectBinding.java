/*
 * Binds the terminal select layout to its LinearLayout root, two inner LinearLayouts and two
 * contact text views, with no data variables and no observed fields. A static table gives each
 * view id a slot in the array that mapBindings fills, and the constructor casts each slot to its
 * field. The dirty bits are guarded by the instance lock: invalidateAll sets them,
 * hasPendingBindings reports them, and executeBindings takes and clears them. Each factory checks
 * the root tag, either in bind or through DataBindingUtil.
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
import android.widget.TextView;

import com.a1328pay.R;

public class TerminalSelectBinding
        extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its binding-array slot; slot 0 is the root, so the ids take 1 to 4 and
     * mapBindings is asked for 5 slots.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @android.support.annotation.NonNull
    public final TextView contactNameView;

    @android.support.annotation.NonNull

    public final TextView contactPhoneView;

    @android.support.annotation.NonNull
    public final LinearLayout mayaLayout;

    @android.support.annotation.NonNull
    public final LinearLayout pcLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.ll_maya, 1);
        viewIdMap.put(R.id.etContactName, 2);
        viewIdMap.put(R.id.ll_pc, 3);
        viewIdMap.put(R.id.etContactPhone, 4);
    }

    public TerminalSelectBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // The 0 means no local fields are observed, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Slot numbers follow viewIdMap, not field order: etContactName is slot 2 and ll_pc is
        // slot 3, so contactNameView reads bindings[2] and pcLayout reads bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.contactNameView = (TextView) bindings[2];
        this.contactPhoneView = (TextView) bindings[4];
        this.mayaLayout = (LinearLayout) bindings[1];
        this.pcLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only flag used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting under the lock keeps any bit set concurrently for the next pass;
        // no view is updated from these flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (TerminalSelectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terminal_select, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_terminal_select, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalSelectBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here, before any view is cast to the wrong
        // type.
        if (!"layout/activity_terminal_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TerminalSelectBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // Reports any variable id as handled and stores nothing.
            return true;
    }

}
