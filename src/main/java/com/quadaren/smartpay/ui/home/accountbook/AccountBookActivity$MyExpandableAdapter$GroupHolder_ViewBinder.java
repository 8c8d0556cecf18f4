/*
 * Creates the binding for a GroupHolder: bind hands the finder, holder and source view to a new
 * GroupHolder ViewBinding, which fills the holder's fields at once and later clears them.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountBookActivity$MyExpandableAdapter$GroupHolder_ViewBinder implements ViewBinder<AccountBookActivity.MyExpandableAdapter.GroupHolder> {
  @Override
  public Unbinder bind(final ViewFinder finder, final AccountBookActivity.MyExpandableAdapter.GroupHolder target, Object source) {
    return new AccountBookActivity$MyExpandableAdapter$GroupHolder_ViewBinding<>(target, finder, source);
  }
}
