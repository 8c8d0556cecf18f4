/*
 * Gives typed access to the views of the activity_image layout. A static table assigns the image
 * view's id to slot 1. The constructor has the base class walk the inflated tree into a two-slot
 * array, then casts each slot to a field. Every inflate and bind overload ends in that
 * constructor. The layout declares no variables, so the dirty-flag methods only record whether a
 * rebind was requested, and executeBindings just clears that record.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a1328pay.R;

public class ImageBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final ImageView imageView;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageview, 1);
    }

    public ImageBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers index 0 (the root) and index 1 (the image view, per the static table).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        // The slot read here must match the index the static table gave R.id.imageview, or the
        // cast picks up the wrong view.
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping is done; bind checked that tag
        // before the constructor ran.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; the field starts at -1 and is 1 after
            // invalidateAll, so both read as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flag in one locked step. With no variables to apply, clearing the
        // flag is all a rebind does here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The value is not stored anywhere; true comes back for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @android.support.annotation.NonNull
    public static ImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ImageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_image, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ImageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ImageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, null included,
        // throws with the actual tag in the message.
        if (!"layout/activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageBinding(bindingComponent, view);
    }
}
