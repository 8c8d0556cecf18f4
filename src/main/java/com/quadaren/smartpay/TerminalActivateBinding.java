/*
 * Binds the activity_terminal_activate layout to typed fields for its five TextViews and two
 * ImageViews under a LinearLayout root. The static inflate methods produce the view, or bind takes
 * an existing one and rejects it unless its layout tag matches. The constructor then turns the
 * tagged views into fields through one mapBindings pass. The layout has no variables, so
 * invalidateAll and executeBindings just set and clear a single dirty bit.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a1328pay.R;

public class TerminalActivateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the seven tagged ids slots 1 to 7, after slot 0 for the root, which is why the
        // constructor requests eight slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStoreName, 1);
        sViewsWithIds.put(R.id.tvTerminalType, 2);
        sViewsWithIds.put(R.id.ivMark, 3);
        sViewsWithIds.put(R.id.tvRegister, 4);
        sViewsWithIds.put(R.id.tvTerminalName, 5);
        sViewsWithIds.put(R.id.tvCode, 6);
        sViewsWithIds.put(R.id.ivCode, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView codeImage;
    @NonNull
    public final android.widget.ImageView markImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView registerText;
    @NonNull
    public final android.widget.TextView storeNameText;
    @NonNull
    public final android.widget.TextView terminalNameText;
    @NonNull
    public final android.widget.TextView terminalTypeText;

    public TerminalActivateBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Builds an eight-slot array from one tree walk; ivCode was given slot 7, so codeImage
        // reads bindings[7], and ivMark slot 3 feeds markImage.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.codeImage = (android.widget.ImageView) bindings[7];
        this.markImage = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped here; a later bind() call on the same view therefore
        // throws.
        this.rootLayout.setTag(null);
        this.codeText = (android.widget.TextView) bindings[6];
        this.registerText = (android.widget.TextView) bindings[4];
        this.storeNameText = (android.widget.TextView) bindings[1];
        this.terminalNameText = (android.widget.TextView) bindings[5];
        this.terminalTypeText = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view for later lookup by the library.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists for this layout; while it is set, the binding reports
                // pending work.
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
     * Stores nothing and returns true whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    /**
     * Zero observed fields were passed to the base class, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock invalidateAll also takes, so an invalidation arriving
        // afterwards remains pending; nothing else needs binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Falls back to the default binding component; in the four-argument form
     * DataBindingUtil.inflate attaches the view only when attachToRoot is true.
     */
    @NonNull
    public static TerminalActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TerminalActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TerminalActivateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terminal_activate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TerminalActivateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and passes the view to bind, where its tag is checked.
     */
    @NonNull
    public static TerminalActivateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_terminal_activate, null, false), bindingComponent);
    }
    @NonNull
    public static TerminalActivateBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TerminalActivateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_terminal_activate_0 passes; other or missing tags raise a
        // RuntimeException naming what was found.
        if (!"layout/activity_terminal_activate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TerminalActivateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
