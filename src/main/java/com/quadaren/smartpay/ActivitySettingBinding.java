/*
 * Binds the activity_setting layout: a header area, six LabelItemView rows and an exit button are
 * located by id in one mapBindings pass and exposed as fields. Callers either inflate through the
 * static factories or pass an existing tree to bind, which accepts only a root tagged for this
 * layout. The instance lock guards dirtyFlags: invalidateAll sets it to 1 and schedules a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings takes and clears it. No
 * binding variables or observed fields exist, so setVariable and onFieldChange change nothing.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;
import com.quadaren.ui.component.LabelItemView;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids fill slots 1 to 10 after the root in slot 0, giving the 11 slots passed to
     * mapBindings; the field names differ from the ids, as userName feeding userNameItem.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll assigns 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btnExit;
    @NonNull
    public final LabelItemView emailItem;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final LabelItemView modifyMerchantPwdItem;
    @NonNull
    public final LabelItemView modifyPwdItem;
    @NonNull
    public final LabelItemView phoneNumItem;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvLogo;
    @NonNull
    public final LabelItemView userNameItem;
    @NonNull
    public final LabelItemView wechatItem;

    static {
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.tvLogo, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.modify_pwd, 5);
        sViewsWithIds.put(R.id.modify_merchant_pwd, 6);
        sViewsWithIds.put(R.id.wechat, 7);
        sViewsWithIds.put(R.id.phoneNum, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.btn_exit, 10);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Each field must read the slot its id was given above; for example R.id.email is slot 9,
        // which becomes emailItem, and a view of another type there would fail the cast.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.btnExit = (Button) bindings[10];
        this.emailItem = (LabelItemView) bindings[9];
        this.ivHead = (RoundedImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag after mapping means a second bind on this view finds null and
        // throws.
        this.rootLayout.setTag(null);
        this.modifyMerchantPwdItem = (LabelItemView) bindings[6];
        this.modifyPwdItem = (LabelItemView) bindings[5];
        this.phoneNumItem = (LabelItemView) bindings[8];
        this.rlHead = (RelativeLayout) bindings[1];
        this.tvLogo = (TextView) bindings[3];
        this.userNameItem = (LabelItemView) bindings[4];
        this.wechatItem = (LabelItemView) bindings[7];
        // Records this binding on the root view so DataBindingUtil.getBinding returns it.
        setRootTag(view);
        // Schedules the first rebind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind defers executeBindings rather than running it inline.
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
            // Snapshot and zero under the lock so hasPendingBindings turns false; no view is
            // updated from the flags.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id; attachment to root depends on
        // attachToRoot.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout and its first configuration; a mismatch or a null tag from an
        // earlier bind throws below.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can cause a rebind.
        return false;
    }
}
