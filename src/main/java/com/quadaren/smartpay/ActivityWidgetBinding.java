/*
 * Binds the widget screen layout, a ConstraintLayout root holding a Banner that is found by id,
 * and exposes the banner publicly while keeping the root private. No variables, includes or
 * observed fields exist, so invalidation sets one dirty bit and executeBindings clears it.
 * Instances come from the static inflate and bind methods, and all of them pass through the
 * root-tag check in bind or through DataBindingUtil.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;
import com.quadaren.ui.component.banner.Banner;

public class ActivityWidgetBinding extends ViewDataBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Banner banner;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Two slots: 0 for the root ConstraintLayout and 1 for the banner, located by R.id.banner.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner, 1);
    }

    public ActivityWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                ActivityWidgetBinding.includedLayouts, ActivityWidgetBinding.viewsWithIds));
    }


    private ActivityWidgetBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindingLocals) {
        // No observable local fields are reserved, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
              );

        this.banner = (Banner) bindingLocals[1];
        this.rootLayout = (ConstraintLayout) bindingLocals[0];
        // The tag served only to let mapBindings find the root, so it is cleared afterwards.
        this.rootLayout.setTag(null);

        // Links the root view to this binding before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag; requestRebind then schedules executeBindings.
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidation until the next executeBindings clears the
            // flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {

        long dirtyFlagsLocal;
        synchronized (this) {
            // Reading and zeroing under the lock is all a rebind does for this layout.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }

    }


    @NonNull
    public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil resolves the binding class from R.layout.activity_widget.
        return (ActivityWidgetBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_widget, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityWidgetBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityWidgetBinding.inflate(inflater, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_widget,
                null, false), bindingComponent);
    }


    @NonNull
    public static ActivityWidgetBinding bind(@NonNull View view) {
        return ActivityWidgetBinding.bind(view,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/activity_widget_0, throwing a RuntimeException
        // that names the tag found.
        if (!"layout/activity_widget_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" +
                            view.getTag());
        }
        return new ActivityWidgetBinding(bindingComponent, view);
    }


    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {

        // The layout declares no variables; nothing is stored and true is returned for any id.
        return true;
    }

}
