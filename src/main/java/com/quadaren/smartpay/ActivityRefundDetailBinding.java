/*
 * Exposes the views of the activity_refund_detail layout as typed fields and tracks a pending
 * rebind. The static block maps 11 ids to slots 1 to 11, mapBindings builds a 12-slot array with
 * the root in slot 0, and the constructor casts each slot into a field. Inflating with a parent
 * goes through DataBindingUtil; inflating without one hands the view to bind, whose tag check must
 * pass before the constructor runs. mDirtyFlags is read and written under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

public class ActivityRefundDetailBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnPrintTicket;
    @android.support.annotation.NonNull
    public final ImageView ivIcon;
    @android.support.annotation.NonNull
    public final LabelItemView operateTerminal;
    @android.support.annotation.NonNull
    public final LabelItemView orderAmount;
    @android.support.annotation.NonNull
    public final LabelItemView orderSn;
    @android.support.annotation.NonNull
    public final LabelItemView originalOrderSn;
    /**
     * Filled from R.id.refundAmount at slot 3, so the field name and the layout id differ.
     */
    @android.support.annotation.NonNull
    public final LabelItemView refundAmountView;
    @android.support.annotation.NonNull
    public final LabelItemView refundTime;
    @android.support.annotation.NonNull
    public final LabelItemView tradeTime;
    @android.support.annotation.NonNull
    public final TextView tvRefundAcceptedTip;
    @android.support.annotation.NonNull
    public final TextView tvTitle;
    /**
     * Root view from slot 0, private while the other views are public.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slots start at 1 with slot 0 left for the root; ivIcon is put at 1 and read as
        // bindings[1].
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.refundAmount, 3);
        sViewsWithIds.put(R.id.orderSn, 4);
        sViewsWithIds.put(R.id.refundTime, 5);
        sViewsWithIds.put(R.id.operateTerminal, 6);
        sViewsWithIds.put(R.id.orderAmount, 7);
        sViewsWithIds.put(R.id.tradeTime, 8);
        sViewsWithIds.put(R.id.originalOrderSn, 9);
        sViewsWithIds.put(R.id.tvRefundAcceptedTip, 10);
        sViewsWithIds.put(R.id.btnPrintTicket, 11);
    }

    public ActivityRefundDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers slot 0 plus the 11 id slots; btnPrintTicket reads the highest index, 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The cast throws ClassCastException if the layout puts a view of another type at that id.
        this.btnPrintTicket = (Button) bindings[11];
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // bind checked the marker tag on this root; it is cleared so setRootTag can tie the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.operateTerminal = (LabelItemView) bindings[6];
        this.orderAmount = (LabelItemView) bindings[7];
        this.orderSn = (LabelItemView) bindings[4];
        this.originalOrderSn = (LabelItemView) bindings[9];
        this.refundAmountView = (LabelItemView) bindings[3];
        this.refundTime = (LabelItemView) bindings[5];
        this.tradeTime = (LabelItemView) bindings[8];
        this.tvRefundAcceptedTip = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Overwrites the initial -1 (every bit set) with bit 0 only and schedules a rebind.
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
        // Uses the writers' lock because a long read is not guaranteed atomic without it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags together; with no view writes, a rebind only makes
     * hasPendingBindings return false.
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
    public static ActivityRefundDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes DataBindingUtil returns this binding type for the refund detail layout id.
     */
    @android.support.annotation.NonNull
    public static ActivityRefundDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRefundDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_refund_detail,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRefundDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached, then bind checks the tag before constructing.
     */
    @android.support.annotation.NonNull
    public static ActivityRefundDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_refund_detail, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityRefundDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found when it is null or not this layout's marker.
     */
    @android.support.annotation.NonNull
    public static ActivityRefundDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundDetailBinding(bindingComponent, view);
    }

    /**
     * Every id returns false because no local fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Any variableId is accepted with true, and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }
}
