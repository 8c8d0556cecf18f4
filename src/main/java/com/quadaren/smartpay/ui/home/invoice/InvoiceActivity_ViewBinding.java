/*
 * Assigns InvoiceActivity's ll_player field and routes btn_open clicks to widgetClick, finding
 * both views in source through ViewFinder. Both lookups are required, and their description
 * strings name the field or method that needed the view.
 */
package com.quadaren.smartpay.ui.home.invoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  protected T target;

  private View btnOpenView;

  public InvoiceActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    target.ll_player = finder.findRequiredViewAsType(source, R.id.ll_player, "field 'll_player'", LinearLayout.class);
    btnOpenView = finder.findRequiredView(source, R.id.btn_open, "method 'widgetClick'");
    btnOpenView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is set to null at its end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_player = null;


    // Removing the listener drops the click path back to widgetClick on the target.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;

    this.target = null;
  }
}
