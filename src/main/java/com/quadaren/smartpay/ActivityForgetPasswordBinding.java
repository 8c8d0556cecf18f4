package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;

/**
 * Holds the phone, SMS code and new password rows, the send-code text and the confirm button of
 * activity_forget_password. There are no layout variables.
 */
public class ActivityForgetPasswordBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnConfirm;
    @android.support.annotation.NonNull
    public final EditText etMsgCode;
    @android.support.annotation.NonNull
    public final EditText etNewPwd;
    @android.support.annotation.NonNull
    public final EditText etPhone;
    @android.support.annotation.NonNull
    public final LinearLayout llPhone;
    @android.support.annotation.NonNull
    public final LinearLayout llPwd;
    @android.support.annotation.NonNull
    public final RelativeLayout rlMsgCode;
    @android.support.annotation.NonNull
    public final TextView tvSendSmsCode;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 8; slot 0 is the root, hence an array of size 9.
        sViewsWithIds.put(R.id.llPhone, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.rlMsgCode, 3);
        sViewsWithIds.put(R.id.etMsgCode, 4);
        sViewsWithIds.put(R.id.tvSendSmsCode, 5);
        sViewsWithIds.put(R.id.llPwd, 6);
        sViewsWithIds.put(R.id.etNewPwd, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
    }

    public ActivityForgetPasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[8];
        this.etMsgCode = (EditText) bindings[4];
        this.etNewPwd = (EditText) bindings[7];
        this.etPhone = (EditText) bindings[2];
        this.llPhone = (LinearLayout) bindings[1];
        this.llPwd = (LinearLayout) bindings[6];
        this.rlMsgCode = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the marker tag is gone, so a second static bind on the root throws.
        this.rootLayout.setTag(null);
        this.tvSendSmsCode = (TextView) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets a dirty bit and schedules a rebind. The constructor calls this so the binding starts
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock. The views keep whatever the layout and callers set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forget_password,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_* attributes are ignored.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the view still carries the activity_forget_password marker tag.
     */
    @android.support.annotation.NonNull
    public static ActivityForgetPasswordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
