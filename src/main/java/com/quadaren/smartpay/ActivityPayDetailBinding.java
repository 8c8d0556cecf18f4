/*
 * Ties the activity_pay_detail layout to typed, public view fields so callers can reach its
 * widgets without looking each one up by id. Every factory method ends in a constructor call,
 * either directly through bind or through DataBindingUtil.inflate. bind first checks the root
 * view's layout tag, and the constructor then takes its views from the slot array that mapBindings
 * fills. The only state is mDirtyFlags. invalidateAll sets it and executeBindings clears it, and
 * nothing else ever touches a view after construction.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

/**
 * Binding for activity_pay_detail with no variables or expressions. It only holds the root and the
 * 18 views that have ids.
 */
public class ActivityPayDetailBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings finds only views named in sViewsWithIds plus the
     * root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnPrintTicket;
    @NonNull
    public final LabelItemView mvOperator;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LabelItemView mvNetAmount;
    @NonNull
    public final LinearLayout layoutSettlement;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final RelativeLayout llRemark;
    @NonNull
    public final LabelItemView mvOriginalAmount;
    @NonNull
    public final LabelItemView mvStoreBalance;
    @NonNull
    public final LabelItemView mvFee;
    @NonNull
    public final LabelItemView mvPayway;
    @NonNull
    public final LabelItemView mvBuyer;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final LabelItemView mvFinishTime;
    @NonNull
    public final LabelItemView mvTsn;
    @NonNull
    public final LabelItemView mvCreateTime;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTradeStatus;
    /**
     * Starting at -1 makes the binding count as pending from the start. Only -1, 1 and 0 are ever
     * stored here, and any non-zero value means a rebind is owed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each id maps to its slot in the array from mapBindings. Slot 0 is the root, so the
        // numbers run 1 to 18 and the constructor passes 19. The constructor's casts depend on
        // these slots matching.
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvTradeStatus, 2);
        sViewsWithIds.put(R.id.mvOriginalAmount, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.mvNetAmount, 5);
        sViewsWithIds.put(R.id.mvFee, 6);
        sViewsWithIds.put(R.id.mvCreateTime, 7);
        sViewsWithIds.put(R.id.mvFinishTime, 8);
        sViewsWithIds.put(R.id.mvPayway, 9);
        sViewsWithIds.put(R.id.mvBuyer, 10);
        sViewsWithIds.put(R.id.mvOperator, 11);
        sViewsWithIds.put(R.id.mvStoreBalance, 12);
        sViewsWithIds.put(R.id.mvTsn, 13);
        sViewsWithIds.put(R.id.ll_remark, 14);
        sViewsWithIds.put(R.id.tv_remark, 15);
        sViewsWithIds.put(R.id.tvBody, 16);
        sViewsWithIds.put(R.id.btnPrintTicket, 17);
        sViewsWithIds.put(R.id.layoutSettlement, 18);
    }

    /**
     * The 0 given to super means no observable fields are tracked, which matches onFieldChange
     * always returning false. mapBindings walks the tree under root and puts each view whose id is
     * in sViewsWithIds into its slot.
     */
    public ActivityPayDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnPrintTicket = (Button) bindings[17];
        this.mvOperator = (LabelItemView) bindings[11];
        this.dividerLine = (View) bindings[4];
        this.mvNetAmount = (LabelItemView) bindings[5];
        this.layoutSettlement = (LinearLayout) bindings[18];
        this.ivStatus = (ImageView) bindings[1];
        this.llRemark = (RelativeLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared here.
        // setRootTag then records this binding on the root view instead.
        this.rootLayout.setTag(null);
        this.mvOriginalAmount = (LabelItemView) bindings[3];
        this.mvStoreBalance = (LabelItemView) bindings[12];
        this.mvFee = (LabelItemView) bindings[6];
        this.mvPayway = (LabelItemView) bindings[9];
        this.mvBuyer = (LabelItemView) bindings[10];
        this.tvBody = (TextView) bindings[16];
        this.mvFinishTime = (LabelItemView) bindings[8];
        this.mvTsn = (LabelItemView) bindings[13];
        this.mvCreateTime = (LabelItemView) bindings[7];
        this.tvRemark = (TextView) bindings[15];
        this.tvTradeStatus = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty right away. The scheduled executeBindings only clears the flag,
        // because this layout has no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because executeBindings may read and reset
        // it from the rebind callback. requestRebind runs outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id is accepted with true and the argument is not
     * kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views. The pass only resets the flags to 0 under the lock, which
        // ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds the binding from the layout id. When attachToRoot is true the
     * inflated tree is added to root.
     */
    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_pay_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that quotes the tag, so a view
        // inflated from a different layout is rejected.
        if ("layout/activity_pay_detail_0".equals(view.getTag())) {
            return new ActivityPayDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
