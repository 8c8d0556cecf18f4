/*
 * Binds the message tab layout, a LinearLayout root holding one ListView. The static table maps
 * that single view to slot 1. The constructor builds a two-slot array, keeps the ListView in a
 * field and clears the root's layout tag. As in the other bindings, a dirty-flag word behind the
 * instance lock records whether a rebind is pending, and executeBindings only resets it.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class FragmentTabMessageBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lvMessage, 1);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ListView lvMessage;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Both casts must match the layout: slot 1 must be a ListView and slot 0 a LinearLayout.
     */
    public FragmentTabMessageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 counts the single mapped id plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lvMessage = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping has used the tag, it is cleared. Afterward, bind on this view throws rather
        // than building a second binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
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
            // Compares with zero, not with 0x1. The all-ones field start value therefore also
            // reports as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both arguments and always reports success.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The lock covers only the swap. Reading and zeroing together keeps an invalidation on
        // another thread from being cleared before it was seen.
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
    public static FragmentTabMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this class, which assumes DataBindingUtil maps
        // fragment_tab_message to this binding.
        return (FragmentTabMessageBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_tab_message, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and validates the new view through bind.
        return bind(inflater.inflate(R.layout.fragment_tab_message, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabMessageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabMessageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/fragment_tab_message_0".equals(view.getTag())) {
            // A view whose tag does not exactly equal the message-tab marker, including a null
            // tag, stops here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
