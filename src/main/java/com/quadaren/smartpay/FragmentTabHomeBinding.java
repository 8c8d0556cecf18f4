/*
 * Gives the home tab typed access to ten views from its layout, plus the root LinearLayout. A
 * static id table fixes each view's slot, and the constructor maps the tree into an eleven-slot
 * array and casts each slot into a field. Callers get an instance through inflate or bind, and all
 * of these overloads route into the constructor. A single locked dirty-flag word tracks whether a
 * rebind is pending. Nothing else is bound, so executeBindings only clears that word.
 */
package com.quadaren.smartpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;

public class FragmentTabHomeBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHomeTop, 1);
        sViewsWithIds.put(R.id.llHomePay, 2);
        sViewsWithIds.put(R.id.llHomeAccountBook, 3);
        sViewsWithIds.put(R.id.llHomeForms, 4);
        sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        sViewsWithIds.put(R.id.tvTradeAmount, 6);
        sViewsWithIds.put(R.id.tvCustomerCount, 7);
        sViewsWithIds.put(R.id.gvMenu, 8);
        sViewsWithIds.put(R.id.rvHomeBoard, 9);
        sViewsWithIds.put(R.id.llBottomTip, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.widget.ObservableGridView gvMenu;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBottomTip;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llHomeAccountBook;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llHomeForms;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llHomePay;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llHomeTop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.quadaren.ui.component.ptr.PtrClassicFrameLayout ptrFrameLayout;
    @android.support.annotation.NonNull
    public final com.quadaren.smartpay.widget.ObservableRecyclerView rvHomeBoard;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCustomerCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTradeAmount;

    /**
     * Every cast below must agree with the table. If a slot number changes in the static block,
     * the matching bindings index here must change with it, or the wrong view is cast and the cast
     * throws.
     */
    public FragmentTabHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is ten ids plus the root in slot 0; llBottomTip takes the highest slot, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The cast targets here include custom widget types as well as standard ones. The view in
        // the layout must be exactly that class or a subclass, or construction fails.
        this.gvMenu = (com.quadaren.smartpay.widget.ObservableGridView) bindings[8];
        this.llBottomTip = (android.widget.LinearLayout) bindings[10];
        this.llHomeAccountBook = (android.widget.LinearLayout) bindings[3];
        this.llHomeForms = (android.widget.LinearLayout) bindings[4];
        this.llHomePay = (android.widget.LinearLayout) bindings[2];
        this.llHomeTop = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping. Passing this root to bind again
        // would throw, because its tag is then null.
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (com.quadaren.ui.component.ptr.PtrClassicFrameLayout) bindings[5];
        this.rvHomeBoard = (com.quadaren.smartpay.widget.ObservableRecyclerView) bindings[9];
        this.tvCustomerCount = (android.widget.TextView) bindings[7];
        this.tvTradeAmount = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The first frame always sees a pending rebind, because the flag word is set to 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock makes the write visible to hasPendingBindings and
                // executeBindings on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the all-ones value set at field
        // initialisation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable ids are handled: the value is dropped and true is returned for every call.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped to zero under the lock. Nothing afterward reads the copy, so a
        // rebind's only effect is to clear the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observed fields.
        return false;
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets a parent ViewGroup supply layout parameters. The parent gets the view as a child
        // only when attachToRoot is true.
        return (FragmentTabHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_tab_home, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent means the root's own layout parameters are not resolved against any
        // container before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_tab_home, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentTabHomeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root tag names the layout this binding belongs to
        if (!"layout/fragment_tab_home_0".equals(view.getTag())) {
            // The message includes the actual tag, so a mismatch shows which layout the view came
            // from.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTabHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
