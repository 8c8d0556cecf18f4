/*
 * Binds the welcome screen layout to typed view fields. The static table gives each named view a
 * slot, and the constructor walks the inflated tree once into a five-slot array, then casts each
 * slot into a final field. Every inflate and bind factory ends in that constructor. Binding state
 * is one dirty-flag word guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. The class has no variables and no observed fields, so a
 * rebind sets nothing on the views.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class ActivityWelcomeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tenantLogo, 1);
        sViewsWithIds.put(R.id.ivAppLogo, 2);
        sViewsWithIds.put(R.id.llLaunchText, 3);
        sViewsWithIds.put(R.id.bgBottom, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView bgBottom;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAppLogo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLaunchText;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.widget.roundview.RoundedImageView tenantLogo;

    /**
     * The root's layout tag must already have been checked, by bind or by DataBindingUtil. Each
     * field's slot must match its key in sViewsWithIds; for example, bgBottom is keyed to 4 and is
     * read from bindings[4].
     */
    public ActivityWelcomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 is the count of observed fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The size 5 is the four mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // If the view in the layout has a different type than this cast, a ClassCastException is
        // thrown here, while the binding is being built.
        this.bgBottom = (android.widget.ImageView) bindings[4];
        this.ivAppLogo = (android.widget.ImageView) bindings[2];
        this.llLaunchText = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker from the root once mapping is done. A later bind on this same
        // root view then fails its tag check and throws.
        this.mboundView0.setTag(null);
        this.tenantLogo = (com.quadaren.smartpay.widget.roundview.RoundedImageView) bindings[1];
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. The cast relies on that
        // choice being this class.
        return (ActivityWelcomeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The view then goes through bind, so it
        // passes the same tag check as any existing view.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWelcomeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            // Thrown for a view from another layout, or for one whose tag an earlier binding
            // already cleared; a null tag prints as "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
