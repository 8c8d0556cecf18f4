/*
 * Binds the account book filter layout to typed view references. This gives callers direct handles
 * to the payment-type rows, time fields, trade-status options, cashier list and the reset and
 * confirm buttons. A static table gives 28 view ids fixed slots. The constructor asks the binding
 * library to scan the inflated tree once into a 29-element array, with slot 0 for the root, and
 * copies each slot into a final field of its declared view type. No variables or expressions are
 * bound, so the dirty flag only records that a rebind was requested, and running it leaves every
 * view as inflated.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;

public class AccountBookScreenBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final Button btnConfirm;
    @android.support.annotation.NonNull
    public final Button btnReset;
    @android.support.annotation.NonNull
    public final View dividerLineBtn;
    @android.support.annotation.NonNull
    public final View dividerLineTradeStatus;
    @android.support.annotation.NonNull
    public final LinearLayout alipayLayout;
    @android.support.annotation.NonNull
    public final LinearLayout btnLayout;
    @android.support.annotation.NonNull
    public final LinearLayout chuzhiLayout;
    @android.support.annotation.NonNull
    public final LinearLayout payWayTwoLayout;
    @android.support.annotation.NonNull
    public final LinearLayout paymentPersonalLayout;
    @android.support.annotation.NonNull
    public final LinearLayout qqLayout;
    @android.support.annotation.NonNull
    public final LinearLayout tradeStatusLayout;
    @android.support.annotation.NonNull
    public final LinearLayout wechatLayout;
    /**
     * Comes from the rl_alipay id in slot 10; the field type has to match the view class in the
     * layout, or the constructor's cast throws.
     */
    @android.support.annotation.NonNull
    public final LinearLayout alipayRow;
    @android.support.annotation.NonNull
    public final LinearLayout qqRow;
    /**
     * Comes from rvCashier in slot 24; this binding sets no adapter or layout manager, so the list
     * shows nothing until a caller supplies them.
     */
    @android.support.annotation.NonNull
    public final RecyclerView cashierList;
    @android.support.annotation.NonNull
    public final TextView alipayText;
    @android.support.annotation.NonNull
    public final TextView chuzhiText;
    @android.support.annotation.NonNull
    public final TextView endTimeText;
    @android.support.annotation.NonNull
    public final TextView mayaText;
    @android.support.annotation.NonNull
    public final TextView payCodeText;
    @android.support.annotation.NonNull
    public final TextView payFailText;
    @android.support.annotation.NonNull
    public final TextView paySuccessText;
    @android.support.annotation.NonNull
    public final TextView pcPayText;
    @android.support.annotation.NonNull
    public final TextView phonePayText;
    @android.support.annotation.NonNull
    public final TextView wechatText;
    @android.support.annotation.NonNull
    public final TextView refundText;
    @android.support.annotation.NonNull
    public final TextView startTimeText;
    @android.support.annotation.NonNull
    public final TextView qqText;
    /**
     * Slot 0, the RelativeLayout at the top of the layout; it is private because it is only used
     * to clear its tag during construction.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Delegates, so every inflate path ends in an overload that names the layout and the
        // component together.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached, then goes through bind, which
        // checks the root's layout tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_account_book_screen, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the cast is valid only while
        // activity_account_book_screen resolves to this class.
        return (AccountBookScreenBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_book_screen, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookScreenBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag sits on the layout's root view; a view inflated from another layout, or a root
        // whose tag was overwritten, throws here instead of being cast view by view into the wrong
        // fields.
        if (!"layout/activity_account_book_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountBookScreenBinding(bindingComponent, view);
    }

    /**
     * The int literal -1 widens to a long with every bit set, so the instance reports pending
     * bindings from construction; invalidateAll later sets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered 1 to 28 in layout order; those 28 plus the root slot give the size of
        // 29 passed to mapBindings, so adding an id here also means raising that count and adding
        // a matching field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_wechat, 1);
        sViewsWithIds.put(R.id.tv_wechat, 2);
        sViewsWithIds.put(R.id.ll_alipay, 3);
        sViewsWithIds.put(R.id.tv_alipay, 4);
        sViewsWithIds.put(R.id.ll_qq, 5);
        sViewsWithIds.put(R.id.tv_qq, 6);
        sViewsWithIds.put(R.id.llPayWayTwo, 7);
        sViewsWithIds.put(R.id.ll_chuzhi, 8);
        sViewsWithIds.put(R.id.tvChuZhi, 9);
        sViewsWithIds.put(R.id.rl_alipay, 10);
        sViewsWithIds.put(R.id.rl_qq, 11);
        sViewsWithIds.put(R.id.tv_pay_code, 12);
        sViewsWithIds.put(R.id.tv_phone_pay, 13);
        sViewsWithIds.put(R.id.tv_maya, 14);
        sViewsWithIds.put(R.id.tv_pc_pay, 15);
        sViewsWithIds.put(R.id.tvStartTime, 16);
        sViewsWithIds.put(R.id.tvEndTime, 17);
        sViewsWithIds.put(R.id.llTradeStatus, 18);
        sViewsWithIds.put(R.id.tv_pay_success, 19);
        sViewsWithIds.put(R.id.tv_pay_fail, 20);
        sViewsWithIds.put(R.id.tv_refund, 21);
        sViewsWithIds.put(R.id.dividerLineTradeStatus, 22);
        sViewsWithIds.put(R.id.llPaymentPersonal, 23);
        sViewsWithIds.put(R.id.rvCashier, 24);
        sViewsWithIds.put(R.id.divider_line_btn, 25);
        sViewsWithIds.put(R.id.ll_btn, 26);
        sViewsWithIds.put(R.id.btnReset, 27);
        sViewsWithIds.put(R.id.btnConfirm, 28);
    }

    public AccountBookScreenBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // An id missing from the inflated layout leaves its slot null, and a view whose class
        // differs from the field type makes the cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[28];
        this.btnReset = (Button) bindings[27];
        this.dividerLineBtn = (View) bindings[25];
        this.dividerLineTradeStatus = (View) bindings[22];
        this.alipayLayout = (LinearLayout) bindings[3];
        this.btnLayout = (LinearLayout) bindings[26];
        this.chuzhiLayout = (LinearLayout) bindings[8];
        this.payWayTwoLayout = (LinearLayout) bindings[7];
        this.paymentPersonalLayout = (LinearLayout) bindings[23];
        this.qqLayout = (LinearLayout) bindings[5];
        this.tradeStatusLayout = (LinearLayout) bindings[18];
        this.wechatLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag has already served its check in bind; clearing it leaves the root free
        // for setRootTag below.
        this.rootLayout.setTag(null);
        this.alipayRow = (LinearLayout) bindings[10];
        this.qqRow = (LinearLayout) bindings[11];
        this.cashierList = (RecyclerView) bindings[24];
        this.alipayText = (TextView) bindings[4];
        this.chuzhiText = (TextView) bindings[9];
        this.endTimeText = (TextView) bindings[17];
        this.mayaText = (TextView) bindings[14];
        this.payCodeText = (TextView) bindings[12];
        this.payFailText = (TextView) bindings[20];
        this.paySuccessText = (TextView) bindings[19];
        this.pcPayText = (TextView) bindings[15];
        this.phonePayText = (TextView) bindings[13];
        this.wechatText = (TextView) bindings[2];
        this.refundText = (TextView) bindings[21];
        this.startTimeText = (TextView) bindings[16];
        this.qqText = (TextView) bindings[6];
        // Records this binding on the root view, so the binding library can find it from that view
        // later.
        setRootTag(root);
        // rebind
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched while holding this object's lock, here and in
        // hasPendingBindings and executeBindings, so a flag set here cannot be lost to a
        // concurrent reset.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or from invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock; with no bound expressions the snapshot is not
        // used and no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
