package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

/**
 * Holds the store and cashier rows, the code name field, the two switches with the rows they
 * show, and the activate button of activity_code_create. There are no layout variables.
 */
public class ActivityCodeCreateBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @android.support.annotation.NonNull
    public final Button btnActivate;
    @android.support.annotation.NonNull
    public final LabelItemView cashier;
    @android.support.annotation.NonNull
    public final EditText etCodeName;
    @android.support.annotation.NonNull
    public final ImageView ivMark;
    @android.support.annotation.NonNull
    public final LinearLayout llCashier;
    @android.support.annotation.NonNull
    public final LinearLayout llPayAmount;
    @android.support.annotation.NonNull
    public final LabelEditText payAmount;
    @android.support.annotation.NonNull
    public final LabelItemView selectStore;
    @android.support.annotation.NonNull
    public final Switch switchCashier;
    @android.support.annotation.NonNull
    public final Switch switchPayAmount;
    @android.support.annotation.NonNull
    public final TextView tvSelectTerminal;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 11; slot 0 is the root, hence an array of size 12.
        sViewsWithIds.put(R.id.selectStore, 1);
        sViewsWithIds.put(R.id.tvSelectTerminal, 2);
        sViewsWithIds.put(R.id.etCodeName, 3);
        sViewsWithIds.put(R.id.ivMark, 4);
        sViewsWithIds.put(R.id.switchPayAmount, 5);
        sViewsWithIds.put(R.id.llPayAmount, 6);
        sViewsWithIds.put(R.id.payAmount, 7);
        sViewsWithIds.put(R.id.switchCashier, 8);
        sViewsWithIds.put(R.id.llCashier, 9);
        sViewsWithIds.put(R.id.cashier, 10);
        sViewsWithIds.put(R.id.btnActivate, 11);
    }

    public ActivityCodeCreateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnActivate = (Button) bindings[11];
        this.cashier = (LabelItemView) bindings[10];
        this.etCodeName = (EditText) bindings[3];
        this.ivMark = (ImageView) bindings[4];
        this.llCashier = (LinearLayout) bindings[9];
        this.llPayAmount = (LinearLayout) bindings[6];
        this.payAmount = (LabelEditText) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the marker tag is gone, so a second static bind on the root throws.
        this.rootLayout.setTag(null);
        this.selectStore = (LabelItemView) bindings[1];
        this.switchCashier = (Switch) bindings[8];
        this.switchPayAmount = (Switch) bindings[5];
        this.tvSelectTerminal = (TextView) bindings[2];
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
    public static ActivityCodeCreateBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCodeCreateBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCodeCreateBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_code_create,
                root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCodeCreateBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityCodeCreateBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_* attributes are ignored.
        return bind(inflater.inflate(R.layout.activity_code_create, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityCodeCreateBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the view still carries the activity_code_create marker tag.
     */
    @android.support.annotation.NonNull
    public static ActivityCodeCreateBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_code_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCodeCreateBinding(bindingComponent, view);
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
