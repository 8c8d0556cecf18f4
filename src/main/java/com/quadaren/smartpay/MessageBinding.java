/*
 * Gives typed access to the activity_message layout: a refreshable message list, a layout shown
 * when there are no messages, and its tip text. A static table gives those ids the indices 1 to 3.
 * The constructor has the base class fill a four-slot array and casts the slots into fields. All
 * inflate and bind overloads lead to that constructor. With no bound variables, the dirty flag
 * only marks a requested rebind, and executeBindings resets it.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.refreshlistview.RefreshListView;

public class MessageBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is the root, so the entries
     * start at 1.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final LinearLayout noMessageLayout;
    @android.support.annotation.NonNull
    public final RefreshListView messageList;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView emptyTipText;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.lvMessage, 1);
        sViewsWithIds.put(R.id.llNoMessage, 2);
        sViewsWithIds.put(R.id.tvEmptyTip, 3);
    }

    public MessageBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the list, the empty layout and the tip text at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        // Slots come from the table, e.g. llNoMessage was put at 2, so bindings[2] becomes
        // noMessageLayout. Changing the table means changing these casts to match.
        this.noMessageLayout = (LinearLayout) bindings[2];
        this.messageList = (RefreshListView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Strips the layout marker tag from the root after mapping; bind checked it before this
        // constructor ran.
        this.rootLayout.setTag(null);
        this.emptyTipText = (TextView) bindings[3];
        // Stores the binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Guarded by the same lock as the read-and-clear in executeBindings, so the
                    // two cannot interleave.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag decides the answer; nonzero means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flag to zero under the lock; there are no bound expressions to evaluate
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any id is accepted and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        // With no registered observables, no field change is ever handled.
        return false;
    }

    @android.support.annotation.NonNull
    public static MessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (MessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MessageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then uses bind so the root's tag is verified.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MessageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MessageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker string exactly; otherwise this throws and
        // reports the tag that was there.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBinding(bindingComponent, view);
    }
}
