/*
 * Creates the binding for a ChildHolder: bind passes the finder, holder and source view to a new
 * ChildHolder ViewBinding, whose constructor fills the holder's fields and whose Unbinder clears
 * them.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountBookActivity$MyExpandableAdapter$ChildHolder_ViewBinder implements ViewBinder<AccountBookActivity.MyExpandableAdapter.ChildHolder> {
  @Override
  public Unbinder bind(final ViewFinder finder, final AccountBookActivity.MyExpandableAdapter.ChildHolder target, Object source) {
    return new AccountBookActivity$MyExpandableAdapter$ChildHolder_ViewBinding<>(target, finder, source);
  }
}
