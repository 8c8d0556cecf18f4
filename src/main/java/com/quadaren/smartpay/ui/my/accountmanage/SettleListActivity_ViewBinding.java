package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quadaren.smartpay.ViewFinder;

/**
 * Holds the activity so its bound list can be cleared in unbind.
 */
public class SettleListActivity_ViewBinding<T extends SettleListActivity> implements Unbinder {
    protected T target;

    public SettleListActivity_ViewBinding(T target, ViewFinder finder, Object source) {
        this.target = target;
        target.rv_settle = finder.findRequiredViewAsType(source, R.id.rv_settle, "field 'rv_settle'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rv_settle = null;
        this.target = null;
    }
}
