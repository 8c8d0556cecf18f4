/*
 * Connects the etSearch view to BankSelectActivity.onTextChanged through a TextWatcher and removes
 * that watcher again on unbind. The constructor looks the view up as required and keeps both the
 * view and the watcher, so unbind can detach the same listener instance.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class BankSelectActivity_ViewBinding<T extends BankSelectActivity> implements Unbinder {
  protected T target;

  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  public BankSelectActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "method 'onTextChanged'");
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded; the before and after callbacks do nothing.
      @Override
      public void onTextChanged( CharSequence p0,  int p1,  int p2,  int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged( CharSequence p0,  int p1,  int p2,  int p3) {
      }

      @Override
      public void afterTextChanged( Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;

    this.target = null;
  }
}
