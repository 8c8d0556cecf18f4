/*
 * Connects StoreCreateActivity's views to its handlers and detaches them again. The constructor
 * looks up the confirm button, the region label, the address field and the name field, and routes
 * the two clicks to widgetClick and onSelectCityClick. It attaches one TextWatcher per edit field
 * that forwards only the after-change event to afterTextChanged. Each view and watcher is kept in
 * a field so unbind can remove exactly what was added. unbind then clears target, so a second call
 * throws.
 */
package com.quadaren.smartpay.ui.my.store;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class StoreCreateActivity_ViewBinding<T extends StoreCreateActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View tvSelectCityView;

  private View etAddressView;

  private TextWatcher etAddressTextWatcher;

  private View etStoreNameView;

  private TextWatcher etStoreNameTextWatcher;

  public StoreCreateActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the handler the view is bound for and is passed to
    // findRequiredView together with the id.
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    btnConfirmView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSelectCity, "method 'onSelectCityClick'");
    tvSelectCityView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "method 'afterTextChanged'");
    etAddressView = view;
    // Each field gets its own stored watcher instance, so unbind can pass that same object to
    // removeTextChangedListener. Both watchers call the same activity method, which rereads both
    // fields anyway.
    etAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etAddressTextWatcher);
    view = finder.findRequiredView(source, R.id.etStoreName, "method 'afterTextChanged'");
    etStoreNameView = view;
    etStoreNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etStoreNameTextWatcher);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;

    ((TextView) etAddressView).removeTextChangedListener(etAddressTextWatcher);
    etAddressTextWatcher = null;
    etAddressView = null;

    ((TextView) etStoreNameView).removeTextChangedListener(etStoreNameTextWatcher);
    etStoreNameTextWatcher = null;
    etStoreNameView = null;

    // Clearing target last marks the binding as released; a later unbind call hits the check at
    // the top.
    this.target = null;
  }
}
