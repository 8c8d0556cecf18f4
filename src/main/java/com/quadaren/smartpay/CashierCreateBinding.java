/*
 * Binds the views of the activity_cashier_create layout to public fields. These are a store
 * picker, a position choice made by a RadioGroup with manager and cashier buttons, two labeled
 * text inputs, a refund switch and a next button. There are no includes, variables or observed
 * fields. The constructor maps the tree into an 11-slot array through the id table, casts each
 * slot into its field, clears the root's tag and invalidates. The one dirty flag only records that
 * a rebind is pending; executeBindings clears it without setting any view values. The inflate
 * overloads load activity_cashier_create, and bind checks the view's tag first.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

public class CashierCreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, and these ten ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.llSelectStore, 1);
        sViewsWithIds.put(R.id.selectStore, 2);
        sViewsWithIds.put(R.id.rlSelectPosition, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rbManager, 5);
        sViewsWithIds.put(R.id.rbCashier, 6);
        sViewsWithIds.put(R.id.cashierName, 7);
        sViewsWithIds.put(R.id.cashierPhone, 8);
        sViewsWithIds.put(R.id.switchRefund, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    @NonNull
    public final Button btnNext;
    @NonNull
    public final LabelEditText cashierName;
    @NonNull
    public final LabelEditText cashierPhone;
    @NonNull
    public final LinearLayout llSelectStore;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RadioButton rbCashier;
    @NonNull
    public final RadioButton rbManager;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final RelativeLayout rlSelectPosition;
    @NonNull
    public final LabelItemView selectStore;
    @NonNull
    public final Switch switchRefund;

    private long mDirtyFlags = -1L;

    public CashierCreateBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        // 0 observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The size 11 is the root plus the ten id slots; a larger slot number in the table would
        // fall outside the array.
        final Object[] bindings = mapBindings(
                bindingComponent,
                root,
                11,
                sIncludes,
                sViewsWithIds);
        this.btnNext = (Button) bindings[10];
        this.cashierName = (LabelEditText) bindings[7];
        this.cashierPhone = (LabelEditText) bindings[8];
        this.llSelectStore = (LinearLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping; bind checked it before the constructor
        // ran.
        this.llRoot.setTag(null);
        this.rbCashier = (RadioButton) bindings[6];
        this.rbManager = (RadioButton) bindings[5];
        this.rg = (RadioGroup) bindings[4];
        this.rlSelectPosition = (RelativeLayout) bindings[3];
        this.selectStore = (LabelItemView) bindings[2];
        this.switchRefund = (Switch) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and reset under the same lock invalidateAll takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @NonNull
    public static CashierCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_cashier_create and returns its binding, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<CashierCreateBinding>inflate(inflater, R.layout.activity_cashier_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CashierCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_cashier_create, null, false), bindingComponent);
    }

    @NonNull
    public static CashierCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashierCreateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_cashier_create_0"; otherwise a RuntimeException
        // showing the actual tag is thrown.
        if (!"layout/activity_cashier_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashierCreateBinding(bindingComponent, view);
    }
}
