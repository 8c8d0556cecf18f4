/*
 * Binds the code display layout, with a code image, background image, name, amount, company text
 * and a download button, plus the empty-data layout as an included child binding. The constructor
 * maps ten slots, assigns each view to its field, links the child, and marks both bindings dirty.
 * Later state calls defer to the child: invalidateAll also invalidates it, hasPendingBindings also
 * asks it, setLifecycleOwner hands it the owner, and executeBindings runs its bindings. Field id 0
 * from the child sets bit 0x1, and invalidateAll sets bit 0x2.
 */
package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

public class CodeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the include 1, and named views 2 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The empty-data include is a direct child of the root, and its binding goes in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_empty_data"},
            new int[] {1}, new int[] {R.layout.layout_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the views in the layout starting at 2. For example, ivCode
        // maps to 7, which the constructor reads as bindings[7].
        sViewsWithIds.put(R.id.llCard, 2);
        sViewsWithIds.put(R.id.tvCodeName, 3);
        sViewsWithIds.put(R.id.tvPayAmount, 4);
        sViewsWithIds.put(R.id.rlPoster, 5);
        sViewsWithIds.put(R.id.ivPicCodeBg, 6);
        sViewsWithIds.put(R.id.ivCode, 7);
        sViewsWithIds.put(R.id.tvCompanyName, 8);
        sViewsWithIds.put(R.id.btnDownload, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnDownload;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCode;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPicCodeBg;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.Nullable
    public final com.quadaren.smartpay.LayoutEmptyDataBinding emptyData;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCard;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlPoster;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCodeName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCompanyName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPayAmount;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CodeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count of 1 means only local field 0, the included binding, is observed.
        super(bindingComponent, root, 1);

        // The count of 10 equals the highest slot, 9 for btnDownload, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnDownload = (android.widget.Button) bindings[9];
        this.ivCode = (android.widget.ImageView) bindings[7];
        this.ivPicCodeBg = (android.widget.ImageView) bindings[6];
        this.emptyData = (com.quadaren.smartpay.LayoutEmptyDataBinding) bindings[1];
        // Registers the child as contained, so rebinds it requests go through this binding.
        setContainedBinding(this.emptyData);
        this.llCard = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After mapping, the root tag is cleared, so bind rejects this root if it is called again.
        this.mboundView0.setTag(null);
        this.rlPoster = (android.widget.RelativeLayout) bindings[5];
        this.tvCodeName = (android.widget.TextView) bindings[3];
        this.tvCompanyName = (android.widget.TextView) bindings[8];
        this.tvPayAmount = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: only 0x2 stays pending, and the child handles its own
                // invalidation next.
                mDirtyFlags = 0x2L;
        }
        emptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at 0, pending work in the child makes this return true.
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded only to the child, because this layout binds no expressions of its own.
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Safe cast, since local field 0 only ever holds the empty-data binding.
                return updateRegistration((com.quadaren.smartpay.LayoutEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included empty-data layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutEmptyDataBinding emptyData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // For example, 0x2 | 0x1 gives 0x3. Field ids other than 0 fall through and
                    // report no change.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared above, and only the child's bindings are executed.
        executeBindingsOn(emptyData);
    }
    @android.support.annotation.NonNull
    public static CodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping activity_code to this class.
        return (CodeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_code, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is supplied, so the detached root is checked by bind before construction.
        return bind(inflater.inflate(R.layout.activity_code, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CodeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, a root whose tag is null, and a root already bound
        // here, whose tag was cleared.
        if (!"layout/activity_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodeBinding(bindingComponent, view);
    }
}
