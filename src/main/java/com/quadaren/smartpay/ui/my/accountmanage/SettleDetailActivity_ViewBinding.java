/*
 * The constructor looks up each of the activity's seven annotated views by id and stores it in the
 * matching field. unbind clears those fields again. Each lookup asks the finder for a required
 * view of a given type, passing a field description for use in its messages.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.ui.component.LabelItemView;

public class SettleDetailActivity_ViewBinding<T extends SettleDetailActivity> implements Unbinder {
    protected T target;

    public SettleDetailActivity_ViewBinding(T target, ViewFinder finder, Object source) {
        this.target = target;

        // Source is whatever the finder searches for the views. Every id must be present in the
        // layout, because each lookup is for a required view.
        target.tv_settlement_time = finder.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tv_settlement_time'", TextView.class);
        target.expect_arrival = finder.findRequiredViewAsType(source, R.id.expect_arrival, "field 'expect_arrival'", LabelItemView.class);
        target.tv_receive_pay_count = finder.findRequiredViewAsType(source, R.id.tv_receive_pay_count, "field 'tv_receive_pay_count'", TextView.class);
        target.tv_receive_pay = finder.findRequiredViewAsType(source, R.id.tv_receive_pay, "field 'tv_receive_pay'", TextView.class);
        // The field fee_amount is bound to R.id.feeAmount. This is the one place where the id and
        // the field name differ.
        target.fee_amount = finder.findRequiredViewAsType(source, R.id.feeAmount, "field 'fee_amount'", LabelItemView.class);
        target.rv_fee = finder.findRequiredViewAsType(source, R.id.rv_fee, "field 'rv_fee'", RecyclerView.class);
        target.expect_arrival_date = finder.findRequiredViewAsType(source, R.id.expect_arrival_date, "field 'expect_arrival_date'", LabelItemView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_settlement_time = null;
        target.expect_arrival = null;
        target.tv_receive_pay_count = null;
        target.tv_receive_pay = null;
        target.fee_amount = null;
        target.rv_fee = null;
        target.expect_arrival_date = null;

        // Dropping the reference keeps the activity from being held by this object after
        // unbinding.
        this.target = null;
    }
}
