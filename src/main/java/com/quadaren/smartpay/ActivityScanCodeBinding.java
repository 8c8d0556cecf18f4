/*
 * Binds the scan-code screen layout. The constructor asks mapBindings to sort the inflated view
 * tree into five slots, then keeps the QR view, the tip text and the nested light-layout binding
 * as fields. The layout declares no variables, so its dirty-flag work mostly forwards to the
 * included LayoutLightBinding: invalidation, pending checks and executeBindings all reach that
 * child. Callers get an instance through the static inflate or bind methods, which reach the
 * public constructor once the root tag has been checked.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.a1328pay.R;

public class ActivityScanCodeBinding extends ViewDataBinding {

    /**
     * Binding of the included layout_light, taken from slot 2 and registered as a contained
     * binding so that it rebinds together with this one.
     */
    @Nullable
    public final LayoutLightBinding layoutLight;
    @NonNull
    public final ZXingView qrCodeView;
    @NonNull
    public final TextView tvTipText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2. Bit 0x1
     * records a change reported by the included binding, and bit 0x2 records a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // Five slots: 0 root LinearLayout, 1 content RelativeLayout, 2 included layout_light
        // binding, 3 qrCodeView, 4 tvTipText. setIncludes(1, ...) places the include inside the
        // view in slot 1 and puts its binding in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);

        includedLayouts.setIncludes(1,
                new String[] {"layout_light"},
                new int[] {2},
                new int[] { R.layout.layout_light});
        // These views are found by resource id rather than by binding tag, and go to slots 3 and
        // 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.qrCodeView, 3);
        viewsWithIds.put(R.id.tv_tip_text, 4);
    }

    public ActivityScanCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                ActivityScanCodeBinding.includedLayouts, ActivityScanCodeBinding.viewsWithIds));
    }

    private ActivityScanCodeBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindingLocals) {
        // Reserves one observable local field; id 0 is the one that onFieldChange routes to
        // handleLightChange.
        super(bindingComponent, root, 1
              );
        this.layoutLight = (LayoutLightBinding) bindingLocals[2];
        this.setContainedBinding(this.layoutLight);

        this.rootLayout = (LinearLayout) bindingLocals[0];
        // The tag was needed only so that mapBindings could locate the view; clearing it frees the
        // view's tag.
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindingLocals[1];
        this.contentLayout.setTag(null);

        this.qrCodeView = (ZXingView) bindingLocals[3];

        this.tvTipText = (TextView) bindingLocals[4];

        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, so a full invalidation replaces any partial bits.
            this.dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because every visible update on this screen comes from
        // the child's pass.
        this.layoutLight.invalidateAll();

        this.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; the child synchronizes on itself.
        if (this.layoutLight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.layoutLight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            // Local field 0 is the included light binding; any other id is reported as unhandled.
            case 0:
                return handleLightChange(
                        (LayoutLightBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included light layout as dirty.
    private boolean handleLightChange(LayoutLightBinding Light,
                                      int fieldId) {
        switch (fieldId) {

            // fieldId 0 means the whole child object changed. Only then is bit 0x1 set and true
            // returned, which makes the base class request a rebind.
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock keeps any flag that arrives during this pass for
            // the next one.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }

        // Runs the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutLight);

    }


    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityScanCodeBinding.inflate(inflater, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and creates the binding
        // class registered for it.
        return (ActivityScanCodeBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_scan_cdoe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityScanCodeBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_scan_cdoe,
                null, false), bindingComponent);
    }


    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View view) {
        return ActivityScanCodeBinding.bind(view,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_scan_cdoe_0 is accepted; any other tag, or none,
        // throws a RuntimeException that names the tag found.
        if (!"layout/activity_scan_cdoe_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" +
                            view.getTag());
        }
        return new ActivityScanCodeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {

        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        return true;
    }

}
