/*
 * Holds direct references to the views of the account book layout, so callers can use them without
 * looking each one up. A static table gives each view id a fixed slot. The constructor has the
 * binding library walk the inflated tree once into an array ordered by those slots, then copies
 * each entry into a typed final field. The layout declares no bound variables, so the dirty-flag
 * methods only record whether a rebind is pending, and running it changes no view. Every factory
 * method ends either in the tag check of bind or in DataBindingUtil.inflate.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.ObservableExpandableListview;
import com.quadaren.smartpay.widget.ObservableScrollView;

public class AccountBookBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final View dividerLine;
    @android.support.annotation.NonNull
    public final ObservableExpandableListview expandableListView;
    @android.support.annotation.NonNull
    public final LinearLayout footerListView;
    @android.support.annotation.NonNull
    public final TextView footerMsg;
    @android.support.annotation.NonNull
    public final ImageView refreshIcon;
    @android.support.annotation.NonNull
    public final LinearLayout tradeAmountLayout;
    @android.support.annotation.NonNull
    public final ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final ObservableScrollView scrollView;
    @android.support.annotation.NonNull
    public final TextView accountBookTip;
    @android.support.annotation.NonNull
    public final TextView amountText;
    @android.support.annotation.NonNull
    public final TextView countText;
    /**
     * Slot 0 of the mapped array, the outermost view of the layout; it is private because it is
     * only used to clear its tag during construction.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    @android.support.annotation.NonNull
    public static AccountBookBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Delegates, so every inflate path ends in an overload that names the layout and the
        // component together.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is not attached to anything, then goes through
        // bind, which throws if the root's tag does not name this layout.
        return bind(inflater.inflate(R.layout.activity_account_book, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AccountBookBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the cast holds only while
        // activity_account_book resolves to this class.
        return (AccountBookBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_book, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static AccountBookBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static AccountBookBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag sits on the root view of the inflated layout; a view from any other
        // layout, or one whose tag was changed, fails here with a RuntimeException instead of
        // producing a binding with wrong casts.
        if (!"layout/activity_account_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountBookBinding(bindingComponent, view);
    }

    /**
     * Bit 0 marks a pending rebind; -1 sets every bit, so a new instance reports pending bindings
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each resource id its index in the array returned by mapBindings; index 0 is kept
        // for the root, so ids 1 to 11 plus the root make the 12 slots requested in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTradeAmount, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.iv_account_refresh, 4);
        sViewsWithIds.put(R.id.tv_account_book_tip, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.expandableListView, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.footer_listView, 9);
        sViewsWithIds.put(R.id.progressbar, 10);
        sViewsWithIds.put(R.id.footer_msg, 11);
    }

    public AccountBookBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Scans the view tree once; an id that is not found in the inflated layout leaves its slot
        // null, and a view whose class differs from the field type makes the cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dividerLine = (View) bindings[8];
        this.expandableListView = (ObservableExpandableListview) bindings[7];
        this.footerListView = (LinearLayout) bindings[9];
        this.footerMsg = (TextView) bindings[11];
        this.refreshIcon = (ImageView) bindings[4];
        this.tradeAmountLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has already been checked in bind; clearing it leaves the root free for
        // setRootTag, which records this binding on the root view.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.scrollView = (ObservableScrollView) bindings[6];
        this.accountBookTip = (TextView) bindings[5];
        this.amountText = (TextView) bindings[2];
        this.countText = (TextView) bindings[3];
        setRootTag(root);
        // rebind
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or from invalidateAll until executeBindings resets the
        // flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The layout has no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no bound expressions the snapshot goes
        // unused and the views stay as inflated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
