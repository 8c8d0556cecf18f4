/*
 * Binds the views of the activity_capture_store_active layout to typed fields, including a nested
 * LayoutLightBinding for the layout_light include. The constructor has mapBindings fill a 13-slot
 * array from the view tree, using the include table and the id-to-slot table, then casts each slot
 * into its field. It then clears the tags on the root and rlTop and marks everything dirty. The
 * dirty bits are set by invalidateAll and by changes reported from the include. executeBindings
 * clears them and forwards to the include. The layout declares no variables, and every static
 * inflate and bind overload ends in either DataBindingUtil.inflate or the tag check in bind.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.a1328pay.R;

public class CaptureStoreActiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(
            13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 (rlTop) holds one include, layout_light, whose binding is stored in
        // slot 2 of the bindings array.
        includes.setIncludes(
                1,
                new String[]{"layout_light"},
                new int[]{2},
                new int[]{R.layout.layout_light});
        // Maps view ids to slots in the 13-entry bindings array. Slots 0 to 2 are the root, rlTop
        // and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrCodeView, 3);
        sViewsWithIds.put(R.id.tvActivateTip, 4);
        sViewsWithIds.put(R.id.layoutAmount, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.use_help, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
        sViewsWithIds.put(R.id.layoutHelp, 10);
        sViewsWithIds.put(R.id.ivPayHelp, 11);
        sViewsWithIds.put(R.id.tvAmountLabel, 12);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivPayHelp;
    @Nullable
    public final LayoutLightBinding includeLight;
    @NonNull
    public final LinearLayout layoutAmount;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlTop;
    @NonNull
    public final ZXingView qrCodeView;
    @NonNull
    public final ScrollView layoutHelp;
    @NonNull
    public final TextView tvActivateTip;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountLabel;
    @NonNull
    public final Button useHelp;

    private long mDirtyFlags = -1L;

    public CaptureStoreActiveBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        // The 1 is the number of observed local fields; id 0 is the included layout, which is
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(
                bindingComponent,
                root,
                13,
                includes,
                sViewsWithIds);
        this.btnConfirm = (Button) bindings[9];
        this.ivPayHelp = (ImageView) bindings[11];
        this.includeLight = (LayoutLightBinding) bindings[2];
        // Links the included binding to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also forward to it.
        setContainedBinding(this.includeLight);
        this.layoutAmount = (LinearLayout) bindings[5];
        this.llBottom = (LinearLayout) bindings[7];
        this.llRoot = (LinearLayout) bindings[0];
        // Slots 0 and 1 get their tags cleared once mapping is done; bind compared the root's tag
        // against the layout name before construction.
        this.llRoot.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.rlTop.setTag(null);
        this.qrCodeView = (ZXingView) bindings[3];
        this.layoutHelp = (ScrollView) bindings[10];
        this.tvActivateTip = (TextView) bindings[4];
        this.tvAmount = (TextView) bindings[6];
        this.tvAmountLabel = (TextView) bindings[12];
        this.useHelp = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is flag 1 in the mapping at the end of the class; the include is invalidated
            // separately on the next line.
            mDirtyFlags = 0x2L;
        }
        includeLight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are all zero.
        if (includeLight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        includeLight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 (the include) is observed; any other id reports no change.
                return onChangeLayoutLight((LayoutLightBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutLight(LayoutLightBinding LayoutLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field 0 of the include sets flag 0 (0x1L), so hasPendingBindings returns true
                // until the next executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the same lock that the setters use, so a change that
            // arrives during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings are executed here, as part of this binding's pass.
        executeBindingsOn(includeLight);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any variable id is accepted and true is returned.
        return true;
    }

    @NonNull
    public static CaptureStoreActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaptureStoreActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it, attaching the
        // view to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<CaptureStoreActiveBinding>inflate(inflater, R.layout.activity_capture_store_active, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CaptureStoreActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaptureStoreActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.activity_capture_store_active, null, false), bindingComponent);
    }

    @NonNull
    public static CaptureStoreActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaptureStoreActiveBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_capture_store_active_0"; any other tag, including
        // null, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_capture_store_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaptureStoreActiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeLight
        flag 1 (0x2L): null
    flag mapping end*/
}
