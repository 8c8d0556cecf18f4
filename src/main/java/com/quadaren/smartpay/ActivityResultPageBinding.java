/*
 * Connects the activity_result_page layout to typed view fields: a view tree is inflated or handed
 * to bind, its root tag is checked, and mapBindings walks it once so each numbered slot can be
 * cast into a field. No binding variables or observed fields exist, so the only shared state is
 * dirtyFlags. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock. The constructor clears the root tag, so bind has to see the view
 * before any earlier binding of that same view.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

public class ActivityResultPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    public ActivityResultPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.ivIcon = (ImageView) bindings[2];
        this.llTop = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this, the root's tag no longer names the layout, so a second bind on the same view
        // sees null and throws.
        this.rootLayout.setTag(null);
        this.tvMessage = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock makes hasPendingBindings report false afterwards; no
        // view is written here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and may attach the inflated
        // tree to root when attachToRoot is true.
        return (ActivityResultPageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_result_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the new tree through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_result_page, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResultPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout tag is accepted; any other view, or one already
        // bound and cleared, ends in a RuntimeException.
        if ("layout/activity_result_page_0".equals(view.getTag())) {
            return new ActivityResultPageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it handled without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can request a rebind.
        return false;
    }
}
