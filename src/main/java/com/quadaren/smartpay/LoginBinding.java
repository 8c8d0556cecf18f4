/*
 * Gives typed access to the ten views of the activity_login layout: title, logo, phone and
 * password rows with their edit fields, forget-password text, login button and activate text. A
 * static table assigns each view id an index from 1 to 9. The constructor has the base class fill
 * a ten-slot array and casts each slot to its field. Every inflate and bind overload ends in that
 * constructor. No variables are bound, so the dirty flag only records that a rebind was requested,
 * and executeBindings clears it.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.view.AutoClearEditText;

public class LoginBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button loginButton;
    @android.support.annotation.NonNull
    public final AutoClearEditText phoneEdit;
    @android.support.annotation.NonNull
    public final AutoClearEditText passwordEdit;
    @android.support.annotation.NonNull
    public final TextView forgetPasswordText;
    @android.support.annotation.NonNull
    public final ImageView merchantLogo;
    @android.support.annotation.NonNull
    public final LinearLayout phoneLayout;
    @android.support.annotation.NonNull
    public final LinearLayout passwordLayout;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView activateText;
    @android.support.annotation.NonNull
    public final TextView loginTitle;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvLogin, 1);
        sViewsWithIds.put(R.id.ivMerchantLogo, 2);
        sViewsWithIds.put(R.id.llPhone, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.llPwd, 5);
        sViewsWithIds.put(R.id.etPwd, 6);
        sViewsWithIds.put(R.id.forgetPwd, 7);
        sViewsWithIds.put(R.id.btnLogin, 8);
        sViewsWithIds.put(R.id.tvActivate, 9);
    }

    public LoginBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids from the static table at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
        // Each cast reads the slot the table gave that id. For example, btnLogin was put at 8, so
        // bindings[8] is the login button. Changing an index in the table means changing the
        // matching cast here.
        this.loginButton = (Button) bindings[8];
        this.phoneEdit = (AutoClearEditText) bindings[4];
        this.passwordEdit = (AutoClearEditText) bindings[6];
        this.forgetPasswordText = (TextView) bindings[7];
        this.merchantLogo = (ImageView) bindings[2];
        this.phoneLayout = (LinearLayout) bindings[3];
        this.passwordLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done; bind has already
        // checked it.
        this.rootLayout.setTag(null);
        this.activateText = (TextView) bindings[9];
        this.loginTitle = (TextView) bindings[1];
        // Attaches this binding to the root view so the library can find it from the view.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a fresh binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        // Hands scheduling to the base class, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked; it has no included child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag under the same lock invalidateAll uses, so a request made
        // during the swap is never half-seen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any variable id is accepted without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // The base constructor was given 0 observable fields, so no field change is ever reported
        // as handled.
        return false;
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate activity_login and create the binding, then casts the result to
        // this class.
        return (LoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes through bind so the root tag is still
        // verified.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string is rejected with a RuntimeException
        // that shows the tag found, e.g. "view:null" for an untagged view.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
