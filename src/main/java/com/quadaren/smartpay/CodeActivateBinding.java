/*
 * Binds the code-activation layout to typed fields: a QR scanning view and an included light
 * layout held as a child binding inside an inner relative layout. Construction maps four slots,
 * links the child, and clears the tags of both container views. Invalidation, pending checks,
 * lifecycle owner and execution are passed on to the child. Bit 0x2 marks a full invalidation, and
 * bit 0x1 a change the child reports with field id 0.
 */
package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

public class CodeActivateBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: outer root 0, inner relative layout 1, the include 2, and the scanner view
        // 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 1 places the include inside the view in slot 1, the inner layout, not the root.
        // Its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_light"},
            new int[] {2}, new int[] {R.layout.layout_light});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qrCodeView, 3);
    }
    // views
    @android.support.annotation.Nullable
    public final com.quadaren.smartpay.LayoutLightBinding includedLight;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout linearRoot;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout relativeRoot;
    @android.support.annotation.NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView qrCodeView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CodeActivateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One local field, id 0, is reserved for the included light binding.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includedLight = (com.quadaren.smartpay.LayoutLightBinding) bindings[2];
        // Links the light binding to this one as its container.
        setContainedBinding(this.includedLight);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Both container views had tags used during mapping, and both are cleared. Clearing slot
        // 0's tag makes a second bind on this root fail.
        this.linearRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.qrCodeView = (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing any pending 0x1, before the child is invalidated next.
                mDirtyFlags = 0x2L;
        }
        includedLight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this binding or the light binding still has work queued.
        if (includedLight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes only to the light binding, as nothing in this layout observes a lifecycle
        // itself.
        includedLight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the light binding, so the cast cannot fail here.
                return updateRegistration((com.quadaren.smartpay.LayoutLightBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included light layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutLightBinding includedLight, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // OR-ing preserves 0x2, so a child change during a pending invalidation gives
                    // 0x3.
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
        // After this binding's flags are reset, the light binding's own pending work runs in the
        // same frame.
        executeBindingsOn(includedLight);
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CodeActivateBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_code_activate, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent, then checked in bind like any other view.
        return bind(inflater.inflate(R.layout.activity_code_activate, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CodeActivateBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the unbound root of activity_code_activate passes, and anything else throws.
        if (!"layout/activity_code_activate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodeActivateBinding(bindingComponent, view);
    }
}
