/*
 * Fills the view fields of a ChildHolder from a source view and clears them again. The constructor
 * keeps the holder, then looks up each view by its resource id through the finder. Where the field
 * needs a specific widget type it uses the typed lookup; the three divider fields stay plain
 * Views. unbind sets every field that was filled, and the kept holder reference, back to null.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class AccountBookActivity$MyExpandableAdapter$ChildHolder_ViewBinding<T extends AccountBookActivity.MyExpandableAdapter.ChildHolder> implements Unbinder {
  protected T target;

  public AccountBookActivity$MyExpandableAdapter$ChildHolder_ViewBinding(T target, ViewFinder finder, Object source) {
    this.target = target;

    target.iv_pay_way = finder.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'iv_pay_way'", ImageView.class);
    // The tv_result field is bound to the id tvResult, not to an id of the same name.
    target.tv_result = finder.findRequiredViewAsType(source, R.id.tvResult, "field 'tv_result'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_amount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.divider_line_top = finder.findRequiredView(source, R.id.divider_line_top, "field 'divider_line_top'");
    target.divider_line = finder.findRequiredView(source, R.id.divider_line, "field 'divider_line'");
    target.divider_line_bottom = finder.findRequiredView(source, R.id.divider_line_bottom, "field 'divider_line_bottom'");
    target.fundFooter = finder.findRequiredViewAsType(source, R.id.footer_listView, "field 'fundFooter'", LinearLayout.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.footerTv = finder.findRequiredViewAsType(source, R.id.footer_msg, "field 'footerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the reference is null, so a second call throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_pay_way = null;
    target.tv_result = null;
    target.tv_date = null;
    target.tv_amount = null;
    target.divider_line_top = null;
    target.divider_line = null;
    target.divider_line_bottom = null;
    target.fundFooter = null;
    target.progressbar = null;
    target.footerTv = null;

    this.target = null;
  }
}
