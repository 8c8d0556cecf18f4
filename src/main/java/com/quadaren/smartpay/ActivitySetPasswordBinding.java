/*
 * Gives typed access to the views of activity_set_password by inflating or accepting a view tree,
 * checking its root tag and letting mapBindings fill a five-slot array that the constructor casts
 * into fields. With no variables or observed fields, dirtyFlags is the only state: invalidateAll
 * sets it to 1, hasPendingBindings tests it for nonzero, and executeBindings zeroes it, each under
 * the instance lock. The root tag is wiped during construction, so each view tree can be bound
 * once.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;

public class ActivitySetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the four ids here fill slots 1 to 4, which is why mapBindings is asked
     * for 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L keeps every bit set until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final RoundedImageView ivMerchantLogo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvActivateStoreTip;

    static {
        sViewsWithIds.put(R.id.ivMerchantLogo, 1);
        sViewsWithIds.put(R.id.tvActivateStoreTip, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public ActivitySetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.etPassword = (EditText) bindings[3];
        // A slot is cast to the type its field declares; if the view at R.id.ivMerchantLogo were
        // of another class, this line would throw ClassCastException.
        this.ivMerchantLogo = (RoundedImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag here is why a later bind on this same view fails the tag test.
        this.rootLayout.setTag(null);
        this.tvActivateStoreTip = (TextView) bindings[2];
        // Attaches this binding to the root view for lookup through DataBindingUtil.getBinding.
        setRootTag(view);
        // Forces one rebind to be scheduled right after construction.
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
        synchronized (this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings false until
            // the next invalidateAll; no view is changed here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, picks this class from the layout id and attaches
        // the tree to root only when attachToRoot is true.
        return (ActivitySetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_set_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null on a view bound before, leads to the RuntimeException
        // below, whose message shows the tag.
        if ("layout/activity_set_password_0".equals(view.getTag())) {
            return new ActivitySetPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever asks for a rebind.
        return false;
    }
}
