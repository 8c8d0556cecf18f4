/*
 * Creates the binding that wires an AccountManagerActivity's views and click handlers; the
 * returned Unbinder later clears them.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import butterknife.Unbinder;

import com.quadaren.smartpay.ViewBinder;
import com.quadaren.smartpay.ViewFinder;

public final class AccountManagerActivity_ViewBinder implements ViewBinder<AccountManagerActivity> {
  @Override
  public Unbinder bind(ViewFinder finder, AccountManagerActivity target, Object source) {
    return new AccountManagerActivity_ViewBinding<>(target, finder, source);
  }
}
