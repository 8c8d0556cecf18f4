/*
 * Gives typed access to the nine id-bearing views of activity_pay_voice_setting: a switch, text
 * labels, icons, radio buttons, a RecyclerView and a confirm button. bind and the inflate
 * overloads lead to the constructor, which takes each view from the slot array that mapBindings
 * fills using the static id map. Slot 0 is always the root LinearLayout. The only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings. No values are ever pushed into
 * the views, so callers set text, checked state and adapters through the public fields themselves.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.a1328pay.R;

public class ActivityPayVoiceSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView broadcastPaySuccess;
    @NonNull
    public final TextView broadcastSuccessPayAmount;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivBroadcastPayAmount;
    @NonNull
    public final ImageView ivBroadcastPaySuccess;
    @NonNull
    public final RadioButton rbPayAmount;
    @NonNull
    public final RadioButton rbPaySuccess;
    @NonNull
    public final RecyclerView rvPermission;
    @NonNull
    public final Switch switchPayVoice;
    /**
     * -1 marks the binding as pending before invalidateAll runs. Any non-zero value means a rebind
     * is still owed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each slot number is an index into the constructor's array. For example, rvPermission
        // sits in slot 8 and is cast to RecyclerView there, so a renumbered entry would put the
        // wrong view behind a field or fail the cast.
        sViewsWithIds.put(R.id.switchPayVoice, 1);
        sViewsWithIds.put(R.id.broadcast_pay_success, 2);
        sViewsWithIds.put(R.id.ivBroadcastPaySuccess, 3);
        sViewsWithIds.put(R.id.rbPaySuccess, 4);
        sViewsWithIds.put(R.id.broadcast_success_pay_amount, 5);
        sViewsWithIds.put(R.id.ivBroadcastPayAmount, 6);
        sViewsWithIds.put(R.id.rbPayAmount, 7);
        sViewsWithIds.put(R.id.rvPermission, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    /**
     * Ten slots hold the root plus the nine mapped ids. Passing 0 to super means no observable
     * fields are registered.
     */
    public ActivityPayVoiceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.broadcastPaySuccess = (TextView) bindings[2];
        this.broadcastSuccessPayAmount = (TextView) bindings[5];
        this.btnConfirm = (Button) bindings[9];
        this.ivBroadcastPayAmount = (ImageView) bindings[6];
        this.ivBroadcastPaySuccess = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is no longer needed once bind has matched it, and setRootTag then stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.rbPayAmount = (RadioButton) bindings[7];
        this.rbPaySuccess = (RadioButton) bindings[4];
        this.rvPermission = (RecyclerView) bindings[8];
        this.switchPayVoice = (Switch) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock so it cannot interleave with executeBindings resetting it, then
     * asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every id because the layout declares no variables. The argument is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, this only takes and zeroes the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from it. attachToRoot
        // decides whether the tree is added to root.
        return (ActivityPayVoiceSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_voice_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_pay_voice_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayVoiceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views carrying any other tag, or none, cause a RuntimeException that reports the tag
        // found.
        if ("layout/activity_pay_voice_setting_0".equals(view.getTag())) {
            return new ActivityPayVoiceSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
