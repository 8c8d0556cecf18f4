/*
 * Binds PermissionDialog's view fields to views found by id in the source, and sends clicks on the
 * close and done views to the dialog's onClick. The constructor does all the wiring. unbind
 * reverses it by nulling the target's fields and removing both click listeners, and it can succeed
 * only once.
 */
package com.quadaren.smartpay.widget.dialog.permission;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PermissionDialog_ViewBinding<T extends PermissionDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach their click listeners. The close view has no field on the target, so
   * this is its only reference.
   */
  private View layoutDoneView;
  private View closeView;

  public PermissionDialog_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    target.tv_permission_title = finder.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tv_permission_title'", TextView.class);
    target.revPermission = finder.findRequiredViewAsType(source, R.id.widget_dialog_permission_rev, "field 'revPermission'", RecyclerView.class);
    View view;
    // The done view is looked up once and serves both as the layoutDone field and as a click
    // source.
    view = finder.findRequiredView(source, R.id.widget_dialog_permission_done, "field 'layoutDone' and method 'onClick'");
    target.layoutDone = finder.castView(view, R.id.widget_dialog_permission_done, "field 'layoutDone'", LinearLayout.class);
    layoutDoneView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_done = finder.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    view = finder.findRequiredView(source, R.id.widget_dialog_permission_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_permission_title = null;
    target.revPermission = null;
    target.layoutDone = null;
    target.tv_done = null;

    layoutDoneView.setOnClickListener(null);
    layoutDoneView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
