/*
 * Holds typed references to the five views given ids in the account book screen-result layout,
 * looked up once when the binding is built. Every static inflate and bind path ends in the
 * constructor, which maps the tagged views into a six-slot array, clears the root's layout tag and
 * records the binding on the root. There are no variables or observed fields, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a single
 * bit.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityAccountBookScreenResultBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTradeAmount, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_account_book_tip, 4);
        sViewsWithIds.put(R.id.rv_transaction, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final LinearLayout llTradeAmount;
    @android.support.annotation.NonNull
    public final TextView tvAccountBookTip;
    @android.support.annotation.NonNull
    public final TextView tvAmount;
    @android.support.annotation.NonNull
    public final TextView tvCount;
    @android.support.annotation.NonNull
    public final XRecyclerView rvTransaction;

    public ActivityAccountBookScreenResultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one slot for the root plus the five ids above, and each view is then read
        // from the slot its id was given: R.id.tv_count was put at 3, so bindings[3] is cast to
        // TextView for tvCount.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llTradeAmount = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared only after mapBindings, which reads the tags; afterwards the layout tag that
        // bind checks is gone from the root.
        this.mboundView0.setTag(null);
        this.rvTransaction = (XRecyclerView) bindings[5];
        this.tvAccountBookTip = (TextView) bindings[4];
        this.tvAmount = (TextView) bindings[2];
        this.tvCount = (TextView) bindings[3];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x1 and requests a rebind.
        invalidateAll();
    }

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use; Java does not
            // promise that a plain long is written atomically without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any id and stores nothing, as the binding has no variable fields.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a request that arrives while the pass
        // runs sets the flag again for the next pass; no view values are written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it if asked, and
        // builds the binding.
        return (ActivityAccountBookScreenResultBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_book_screen_result, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_account_book_screen_result, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountBookScreenResultBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, including a root already
        // bound, whose tag the constructor cleared.
        if (!"layout/activity_account_book_screen_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBookScreenResultBinding(bindingComponent, view);
    }
}
