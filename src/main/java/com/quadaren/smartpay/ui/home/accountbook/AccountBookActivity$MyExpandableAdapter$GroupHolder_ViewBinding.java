/*
 * Binds the group-name text, the amount-and-count text and the arrow image of a GroupHolder from a
 * source view by resource id. unbind nulls those fields and the kept holder, so calling it twice
 * throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class AccountBookActivity$MyExpandableAdapter$GroupHolder_ViewBinding<T extends AccountBookActivity.MyExpandableAdapter.GroupHolder> implements Unbinder {
  protected T target;

  public AccountBookActivity$MyExpandableAdapter$GroupHolder_ViewBinding(T target, ViewFinder finder, Object source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    target.tv_group_name = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_amount_count = finder.findRequiredViewAsType(source, R.id.tv_amount_count, "field 'tv_amount_count'", TextView.class);
    target.iv_arrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_group_name = null;
    target.tv_amount_count = null;
    target.iv_arrow = null;

    this.target = null;
  }
}
