/*
 * Binds the terminal detail layout to its LinearLayout root and four text views, with no data
 * variables and no observed fields. A static table gives each view id a slot in the array that
 * mapBindings fills, and the constructor reads the views back from those slots. A long of dirty
 * bits, guarded by the instance lock, is set by invalidateAll, reported by hasPendingBindings and
 * read and cleared by executeBindings. The inflate overloads that take no parent call bind, which
 * checks the root tag before constructing.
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

public class TerminalDetailBinding
        extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its binding-array slot; slot 0 is kept for the root, so the ids take 1 to
     * 4 and the constructor asks for 5 slots.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @android.support.annotation.NonNull
    public final TextView codeView;

    @android.support.annotation.NonNull
    public final TextView nameView;

    @android.support.annotation.NonNull

    public final TextView storeView;

    @android.support.annotation.NonNull
    public final TextView typeView;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1; any nonzero
     * value means bindings are pending.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.tvTerminalStore, 2);
        viewIdMap.put(R.id.tvCode, 3);
        viewIdMap.put(R.id.tvType, 4);
    }

    public TerminalDetailBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // The 0 means this binding observes no local fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        // Fills a 5-slot array where slot 0 is the root and slots 1 to 4 follow viewIdMap; for
        // example R.id.tvCode lands in slot 3 and becomes codeView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; setRootTag below then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.codeView = (TextView) bindings[3];
        this.nameView = (TextView) bindings[1];
        this.storeView = (TextView) bindings[2];
        this.typeView = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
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
        // The flags are read and reset under the lock so a bit set by another thread during this
        // call survives for the next pass; nothing is bound from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (TerminalDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terminal_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_terminal_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TerminalDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a null tag or another layout's tag throws here
        // instead of casting the wrong views.
        if (!"layout/activity_terminal_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TerminalDetailBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice returns false.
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
