/*
 * Assigns SessionManager's five @Inject fields from five providers, one provider per field. The
 * constructor, reached directly or through create, rejects a null provider with AssertionError. It
 * checks the providers in parameter order, so construction stops at the first null one.
 * injectMembers pulls a value from every provider and writes it into the instance, while the
 * static inject methods each set a single field. These writes work because those SessionManager
 * fields are package-private and this class shares their package.
 */
package com.quadaren.smartpay.common;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.util.app.ActivityStack;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionManagerMembersInjector implements MembersInjector<SessionManager> {
  private final Provider<ApplicationEx> applicationProvider;

  private final Provider<PreferencesHelper> sessionStoreProvider;

  private final Provider<SettingsPreferences> settingsProvider;

  private final Provider<RouterManager> routerProvider;

  private final Provider<ActivityStack> appDataCleanerProvider;

  public SessionManagerMembersInjector(
      Provider<ApplicationEx> applicationProvider,
      Provider<PreferencesHelper> sessionStoreProvider,
      Provider<SettingsPreferences> settingsProvider,
      Provider<RouterManager> routerProvider,
      Provider<ActivityStack> appDataCleanerProvider) {
    if (applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (sessionStoreProvider == null) {
      throw new AssertionError();
    }
    this.sessionStoreProvider = sessionStoreProvider;
    if (settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (routerProvider == null) {
      throw new AssertionError();
    }
    this.routerProvider = routerProvider;
    if (appDataCleanerProvider == null) {
      throw new AssertionError();
    }
    this.appDataCleanerProvider = appDataCleanerProvider;
  }

  public static MembersInjector<SessionManager> create(
      Provider<ApplicationEx> applicationProvider,
      Provider<PreferencesHelper> sessionStoreProvider,
      Provider<SettingsPreferences> settingsProvider,
      Provider<RouterManager> routerProvider,
      Provider<ActivityStack> appDataCleanerProvider) {
    return new SessionManagerMembersInjector(
        applicationProvider,
        sessionStoreProvider,
        settingsProvider,
        routerProvider,
        appDataCleanerProvider);
  }

  /**
   * Each call invokes get() on every provider again, so the injected values come from the
   * providers at call time rather than from anything cached in this injector.
   */
  @Override
  public void injectMembers(SessionManager instance) {
    // A null target fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.settingsPreferences = settingsProvider.get();
    instance.routerManager = routerProvider.get();
    instance.appDataCleaner = appDataCleanerProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance or the provider; a
   * null in either raises NullPointerException when dereferenced.
   */
  public static void injectApplication(
      SessionManager instance, Provider<ApplicationEx> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectSessionStore(
      SessionManager instance, Provider<PreferencesHelper> sessionStoreProvider) {
    instance.sessionStore = sessionStoreProvider.get();
  }

  public static void injectSettings(
      SessionManager instance, Provider<SettingsPreferences> settingsProvider) {
    instance.settingsPreferences = settingsProvider.get();
  }

  public static void injectRouter(
      SessionManager instance, Provider<RouterManager> routerProvider) {
    instance.routerManager = routerProvider.get();
  }

  public static void injectAppDataCleaner(
      SessionManager instance, Provider<ActivityStack> appDataCleanerProvider) {
    instance.appDataCleaner = appDataCleanerProvider.get();
  }
}
