/*
 * Binds the light layout, a LinearLayout root holding an image view and a text view, both found by
 * id and stored in final fields. The dirty-flag cycle holds a single bit. When the scan-code
 * binding includes this layout, that parent drives invalidateAll, hasPendingBindings and
 * executeBindings on it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;

/**
 * Binding for layout_light with three slots: 0 layoutLight, 1 ivLight, 2 tvLight.
 * ActivityScanCodeBinding also uses it as an included layout.
 */
public class LayoutLightBinding extends ViewDataBinding {

    /**
     * Slot 2, located through R.id.tvLight.
     */
    @NonNull
    public final TextView tvLight;

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    public LayoutLightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the ids registered in the static block at the end of the class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                LayoutLightBinding.includedLayouts, LayoutLightBinding.viewsWithIds));
    }


    private LayoutLightBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindingLocals) {
        // No observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
              );


        this.layoutLight = (LinearLayout) bindingLocals[0];
        // Clears the tag that mapBindings used to find the root.
        this.layoutLight.setTag(null);

        this.tvLight = (TextView) bindingLocals[2];

        // ivLight and layoutLight are declared further down, but Java still requires each final
        // field to be assigned exactly once in this constructor.
        this.ivLight = (ImageView) bindingLocals[1];

        // Records this binding on the root view before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; requestRebind then schedules executeBindings.
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();

    }

    /**
     * Data binding 1.3.1 has no lifecycle owner; the layout has no observed data to attach.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // ActivityScanCodeBinding calls this when it is asked about its own pending work.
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
            // Cleared here whether the pass runs directly or through executeBindingsOn from the
            // including binding.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }

    }

    @NonNull
    public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return LayoutLightBinding.inflate(inflater, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil resolves the binding class from
        // R.layout.layout_light.
        return (LayoutLightBinding) DataBindingUtil.inflate(inflater, R.layout.layout_light, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutLightBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final LinearLayout layoutLight;
    @NonNull
    public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and passed to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_light,
                null, false), bindingComponent);
    }

    static {
        // Static initializers run at class initialization, before any constructor, so these maps
        // exist when mapBindings runs even though the block sits after the methods.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivLight, 1);
        viewsWithIds.put(R.id.tvLight, 2);
    }
    @NonNull
    public static LayoutLightBinding bind(@NonNull View view) {
        return LayoutLightBinding.bind(view,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/layout_light_0 is accepted; any other view throws a
        // RuntimeException that names the tag found.
        if (!"layout/layout_light_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" +
                            view.getTag());
        }
        return new LayoutLightBinding(bindingComponent, view);
    }


    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {

        // The layout declares no variables; true is returned for every id and nothing is stored.
        return true;
    }

}
