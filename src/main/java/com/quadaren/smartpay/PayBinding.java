/*
 * Binds a layout of eighteen id'd views, sixteen TextViews plus a RelativeLayout and a
 * LinearLayout, under a RelativeLayout root, to typed fields. The static block gives each id a
 * slot from 1 to 18 in layout order. The constructor casts each slot from the mapBindings array
 * into its field. Every factory ends in that constructor, directly or through DataBindingUtil.
 * mDirtyFlags is the only mutable state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each under the instance lock. No
 * variables or observable fields are bound.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;

public class PayBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final TextView btn0;
    @android.support.annotation.NonNull
    public final TextView btn1;
    @android.support.annotation.NonNull
    public final TextView btn2;
    @android.support.annotation.NonNull
    public final TextView btn3;
    @android.support.annotation.NonNull
    public final TextView btn4;
    @android.support.annotation.NonNull
    public final TextView btn5;
    @android.support.annotation.NonNull
    public final TextView btn6;
    @android.support.annotation.NonNull
    public final TextView btn7;
    @android.support.annotation.NonNull
    public final TextView btn8;
    @android.support.annotation.NonNull
    public final TextView btn9;
    @android.support.annotation.NonNull
    public final TextView btnClean;
    @android.support.annotation.NonNull
    public final TextView btnDot;
    @android.support.annotation.NonNull
    public final TextView btnPlus;
    @android.support.annotation.NonNull
    public final TextView btnResult;
    @android.support.annotation.NonNull
    public final RelativeLayout btnX;
    @android.support.annotation.NonNull
    public final LinearLayout llNumber;
    @android.support.annotation.NonNull
    public final TextView tvResult;
    @android.support.annotation.NonNull
    public final TextView tvSubResult;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1 (all bits set); invalidateAll sets 1 and executeBindings sets 0, and only 0
     * counts as nothing pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots follow the order of these puts, not the digit in the id name. For example, btn_7
        // is 4, btn_1 is 12 and btn_0 is 15, so each constructor cast must use the slot listed
        // here.
        sViewsWithIds.put(R.id.ll_number, 1);
        sViewsWithIds.put(R.id.tvResult, 2);
        sViewsWithIds.put(R.id.tvSubResult, 3);
        sViewsWithIds.put(R.id.btn_7, 4);
        sViewsWithIds.put(R.id.btn_8, 5);
        sViewsWithIds.put(R.id.btn_9, 6);
        // btn_X is the one key entry held as a RelativeLayout, so slot 7 is cast to RelativeLayout
        // rather than TextView.
        sViewsWithIds.put(R.id.btn_X, 7);
        sViewsWithIds.put(R.id.btn_4, 8);
        sViewsWithIds.put(R.id.btn_5, 9);
        sViewsWithIds.put(R.id.btn_6, 10);
        // btn_jia at slot 11 is read into the btnPlus field.
        sViewsWithIds.put(R.id.btn_jia, 11);
        sViewsWithIds.put(R.id.btn_1, 12);
        sViewsWithIds.put(R.id.btn_clean, 13);
        sViewsWithIds.put(R.id.btn_2, 14);
        sViewsWithIds.put(R.id.btn_0, 15);
        sViewsWithIds.put(R.id.btn_3, 16);
        // btn_dian at slot 17 is read into the btnDot field.
        sViewsWithIds.put(R.id.btn_dian, 17);
        sViewsWithIds.put(R.id.btnResult, 18);
    }

    public PayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 19 is slot 0 for the root plus the eighteen ids registered above, whose highest
        // slot is 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each index here must equal the slot registered for that id. btn0 reads 15 because btn_0
        // was put at 15; a mismatched index would hand a field the wrong view or fail the cast.
        this.btn0 = (TextView) bindings[15];
        this.btn1 = (TextView) bindings[12];
        this.btn2 = (TextView) bindings[14];
        this.btn3 = (TextView) bindings[16];
        this.btn4 = (TextView) bindings[8];
        this.btn5 = (TextView) bindings[9];
        this.btn6 = (TextView) bindings[10];
        this.btn7 = (TextView) bindings[4];
        this.btn8 = (TextView) bindings[5];
        this.btn9 = (TextView) bindings[6];
        this.btnClean = (TextView) bindings[13];
        this.btnDot = (TextView) bindings[17];
        this.btnPlus = (TextView) bindings[11];
        this.btnResult = (TextView) bindings[18];
        // The only RelativeLayout cast among the key fields, matching btn_X's slot 7.
        this.btnX = (RelativeLayout) bindings[7];
        this.llNumber = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; setRootTag below records this
        // binding on the root instead.
        this.rootLayout.setTag(null);
        this.tvResult = (TextView) bindings[2];
        this.tvSubResult = (TextView) bindings[3];
        this.setRootTag(root);
        // Runs last, after all eighteen fields and the root are set, so the scheduled rebind sees
        // a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock; requestRebind is called outside it, so the lock is never
            // held while a rebind is scheduled.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any non-zero flag, so both the starting -1 and the value 1 set by
            // invalidateAll count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked block means a concurrent invalidateAll is either
            // seen before this or marks the binding pending again afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static PayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps activity_pay to this binding class;
        // otherwise it throws ClassCastException.
        return (PayBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // must be added by the caller.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static PayBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static PayBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. A null tag or one from another layout fails equals and
        // throws, with the found tag, or "null", in the message.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new PayBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any id and value without storing them, returning true every time.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every local field id reaches default and reports
        // no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
