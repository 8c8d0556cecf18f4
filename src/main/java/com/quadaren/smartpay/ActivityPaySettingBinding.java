/*
 * Exposes the two LabelItemView rows of the activity_pay_setting layout as public fields,
 * alongside the root LinearLayout. The view can be obtained by inflating through DataBindingUtil
 * or by binding an existing view whose root tag matches. The constructor pulls the views from a
 * three-slot array that mapBindings fills, where slot 0 is the root and slots 1 and 2 come from
 * the static id map. mDirtyFlags is the only mutable state, and since no expressions exist it only
 * moves between pending and clear.
 */
package com.quadaren.smartpay;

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

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

public class ActivityPaySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LabelItemView payLimit;
    @NonNull
    public final LabelItemView payVoiceSetting;
    /**
     * Begins non-zero so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.payLimit, 1);
        sViewsWithIds.put(R.id.payVoiceSetting, 2);
    }

    /**
     * Three slots: the root plus the two ids mapped in the static block. Each slot number there
     * must equal the index cast below.
     */
    public ActivityPaySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag has already been matched by bind, so it is cleared before setRootTag attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.payLimit = (LabelItemView) bindings[1];
        this.payVoiceSetting = (LabelItemView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which only zeroes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist in this layout, so any id is reported as accepted and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock. The two rows receive no values from this binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (ActivityPaySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind's tag check is what confirms the layout.
        return bind(inflater.inflate(R.layout.activity_pay_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPaySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException naming the tag, rather than returning
        // a binding with wrong views.
        if ("layout/activity_pay_setting_0".equals(view.getTag())) {
            return new ActivityPaySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
