package com.quadaren.smartpay;

import android.view.View;

import com.a1328pay.R;

/**
 * Binding for R.layout.activity_code_activate. layout_light is included as includedLight inside
 * relativeRoot rather than at the root, and it is refreshed, checked and given the lifecycle owner
 * along with this binding.
 */
public class CodeActivateBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.ag
    private static final android.databinding.ViewDataBinding.b sIncludes;
    @android.support.annotation.ag
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include hangs off slot 1, relativeRoot, and its binding goes in slot 2. Size 4
        // covers linearRoot in 0, relativeRoot in 1, includedLight in 2 and qrCodeView in 3.
        sIncludes = new android.databinding.ViewDataBinding.b(4);
        sIncludes.a(1, new String[] {"layout_light"},
            new int[] {2}, new int[] {R.layout.layout_light});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qrCodeView, 3);
    }
    // views
    @android.support.annotation.ag
    public final com.quadaren.smartpay.LayoutLightBinding includedLight;
    @android.support.annotation.af
    private final android.widget.LinearLayout linearRoot;
    @android.support.annotation.af
    private final android.widget.RelativeLayout relativeRoot;
    @android.support.annotation.af
    public final cn.bingoogolapple.qrcode.zxing.ZXingView qrCodeView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CodeActivateBinding(@android.support.annotation.af android.databinding.l bindingComponent, @android.support.annotation.af View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includedLight = (com.quadaren.smartpay.LayoutLightBinding) bindings[2];
        b(this.includedLight);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Both containers, in slots 0 and 1, lose their tags. If linearRoot is the view given to
        // bind(), binding it again fails the tag check.
        this.linearRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.qrCodeView = (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[3];
        a(root);
        f();
    }

    /**
     * 0x2 marks a full rebind, and 0x1 is left for includedLight changes. The child is refreshed
     * too.
     */
    @Override
    public void f() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedLight.f();
        j();
    }

    /**
     * Pending while this binding or includedLight has unapplied changes.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLight.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @android.support.annotation.ag Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * includedLight shares this binding's lifecycle owner.
     */
    @Override
    public void a(@android.support.annotation.ag android.arch.lifecycle.f lifecycleOwner) {
        super.a(lifecycleOwner);
        includedLight.a(lifecycleOwner);
    }

    /**
     * Only local field 0, which is includedLight, is observed. Other ids return false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistration((com.quadaren.smartpay.LayoutLightBinding) object, fieldId);
        }
        return false;
    }
    // flag 0x1L marks a change in the included light layout
    private boolean updateRegistration(com.quadaren.smartpay.LayoutLightBinding includedLight, int fieldId) {
        // Field ids other than 0 leave the flags as they are.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are swapped out under the lock before includedLight is handled, so changes arriving
     * meanwhile set a new bit.
     */
    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(includedLight);
    }
    @android.support.annotation.af
    public static CodeActivateBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static CodeActivateBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return (CodeActivateBinding)android.databinding.m.a(inflater, R.layout.activity_code_activate, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.af
    public static CodeActivateBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static CodeActivateBinding inflate(@android.support.annotation.af android.view.LayoutInflater inflater, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_code_activate, null, false), bindingComponent);
    }
    @android.support.annotation.af
    public static CodeActivateBinding bind(@android.support.annotation.af android.view.View view) {
        return bind(view, android.databinding.m.a());
    }
    /**
     * The view must be tagged "layout/activity_code_activate_0", otherwise a RuntimeException is
     * thrown.
     */
    @android.support.annotation.af
    public static CodeActivateBinding bind(@android.support.annotation.af android.view.View view, @android.support.annotation.ag android.databinding.l bindingComponent) {
        if (!"layout/activity_code_activate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodeActivateBinding(bindingComponent, view);
    }
}
