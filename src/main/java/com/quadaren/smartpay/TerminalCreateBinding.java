/*
 * Binds the activity_terminal_create layout to typed fields: two LabelItemView selector rows, a
 * mark image, a register TextView, a terminal-name input and a generate button. Creation goes
 * through the static inflate or bind methods, and bind refuses views without the matching layout
 * tag. The constructor maps the tagged views into a seven-slot array and copies each slot to its
 * field. No layout variables exist, so the dirty-flag cycle only sets bit 0x1 and clears it.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

public class TerminalCreateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the six tagged ids in slots 1 to 6; slot 0 holds the root, so mapBindings is asked
        // for seven.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectStore, 1);
        sViewsWithIds.put(R.id.selectTerminal, 2);
        sViewsWithIds.put(R.id.tvRegister, 3);
        sViewsWithIds.put(R.id.ivMark, 4);
        sViewsWithIds.put(R.id.etTerminalName, 5);
        sViewsWithIds.put(R.id.btnGenerate, 6);
    }
    // views
    @NonNull
    public final android.widget.Button generateButton;
    @NonNull
    public final android.widget.EditText terminalNameEdit;
    @NonNull
    public final android.widget.ImageView markImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final LabelItemView selectStoreItem;
    @NonNull
    public final LabelItemView selectTerminalItem;
    @NonNull
    public final android.widget.TextView registerText;

    public TerminalCreateBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots in one pass over the tree; btnGenerate was mapped to 6, so
        // generateButton reads bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.generateButton = (android.widget.Button) bindings[6];
        this.terminalNameEdit = (android.widget.EditText) bindings[5];
        this.markImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() on the same view will fail its check
        // afterwards.
        this.rootLayout.setTag(null);
        this.selectStoreItem = (LabelItemView) bindings[1];
        this.selectTerminalItem = (LabelItemView) bindings[2];
        this.registerText = (android.widget.TextView) bindings[3];
        // Links this binding to the root view so the library can retrieve it from the view.
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's only flag; it keeps hasPendingBindings true until execution
                // clears it.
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
     * Accepts every variable id, keeps nothing and answers true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    /**
     * With no observed fields registered, no change event reaches here to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under lock, so invalidations after this step are kept
        // for the next pass; nothing else is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes the default component on; in the four-argument overload DataBindingUtil.inflate
     * attaches the view to root only if attachToRoot is true.
     */
    @NonNull
    public static TerminalCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TerminalCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TerminalCreateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_terminal_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TerminalCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then routes the view through bind for the tag check.
     */
    @NonNull
    public static TerminalCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_terminal_create, null, false), bindingComponent);
    }
    @NonNull
    public static TerminalCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TerminalCreateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view must carry the tag layout/activity_terminal_create_0; any other or missing tag
        // results in a RuntimeException reporting the tag found.
        if (!"layout/activity_terminal_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TerminalCreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
