/*
 * Provides one shared session object whose logout tears down the signed-in state. It clears the
 * application session, finishes the open activities, wipes the stored login preferences, signs out
 * of the EMClient chat client and routes to the login screen. The private constructor asks the
 * application component to inject the fields, so they are set before getInstance hands the object
 * out.
 */
package com.quadaren.smartpay.common;

import android.content.Intent;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.util.app.ActivityStack;
import com.hyphenate.chat.EMClient;

import javax.inject.Inject;

public class SessionManager {

  private static SessionManager instance;

  @Inject ApplicationEx application;
  @Inject PreferencesHelper sessionStore;
  @Inject SettingsPreferences settingsPreferences;
  @Inject RouterManager routerManager;
  @Inject ActivityStack appDataCleaner;

  private SessionManager() {
    ApplicationEx.getInstance().getAppComponent().injectAppState(this);
  }

  /**
   * Creates the instance on the first call, which triggers the injection in the constructor, and
   * returns that same object on every later call.
   */
  public static SessionManager getInstance() {
    if (instance == null) {
      instance = new SessionManager();
    }
    return instance;
  }

  public void logout2() {
    application.clearSession();
    appDataCleaner.finishAllActivities();
    clearLoginData();
    EMClient.getInstance().logout(true);
    // FLAG_ACTIVITY_NEW_TASK lets the login screen start although every activity has just been
    // finished. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing login instance in
    // its task.
    routerManager.navigationNativeWithFlags(RouterPaths.loginMain, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, null, null);
  }

  public void clearLoginData() {
    settingsPreferences.removeToken();
    settingsPreferences.removeLogin();
    settingsPreferences.removeLoginEntity();
    settingsPreferences.removeSessionEntity();
    settingsPreferences.removeEaseUsername();
    settingsPreferences.removePayStoreName();
    settingsPreferences.removePayStoreId();
    settingsPreferences.removePayUserId();
    settingsPreferences.removePayRemark();
    settingsPreferences.removeMerchantNum();
    settingsPreferences.removeLoginStoreNum();
    settingsPreferences.removeStoreNum();
    settingsPreferences.removeStoreName();
    settingsPreferences.removeTenantBrandEntity();
    settingsPreferences.removePayVoiceType();
    settingsPreferences.removeContractStatus();
    settingsPreferences.removeSellerPhone();
    settingsPreferences.removeMerchantEntity();
    settingsPreferences.removeMchBankAccountEntity();
    settingsPreferences.removeNotificationShortcut();
    settingsPreferences.removeRechargeWhiteList();
    settingsPreferences.removeSettleMechanism();
  }

  /**
   * Removes only the four contract-related entries, a subset of what clearLoginData removes, and
   * leaves the token and login data in place.
   */
  public void clearContractData() {
    settingsPreferences.removeContractStatus();
    settingsPreferences.removeSellerPhone();
    settingsPreferences.removeMerchantEntity();
    settingsPreferences.removeMchBankAccountEntity();
  }
}
