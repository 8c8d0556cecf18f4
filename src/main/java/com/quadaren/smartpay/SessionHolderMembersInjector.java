package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;

/**
 * Fills the application and settings fields of an existing SessionHolder.
 */
public final class SessionHolderMembersInjector implements cui<SessionHolder> {
  private final dck<ApplicationEx> applicationProvider;

  private final dck<SettingsPreferences> settingsProvider;

  /**
   * A null provider fails with AssertionError, so callers must create both providers before this
   * injector.
   */
  public SessionHolderMembersInjector(
      dck<ApplicationEx> applicationProvider, dck<SettingsPreferences> settingsProvider) {
    if (applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
  }

  public static cui<SessionHolder> create(
      dck<ApplicationEx> applicationProvider, dck<SettingsPreferences> settingsProvider) {
    return new SessionHolderMembersInjector(applicationProvider, settingsProvider);
  }

  @Override
  public void a(SessionHolder instance) {
    // A null target is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again and overwrites both fields.
    instance.application = applicationProvider.b();
    instance.settings = settingsProvider.b();
  }

  /**
   * Unlike a(), these static helpers do not check the instance for null.
   */
  public static void injectApplication(
      SessionHolder instance, dck<ApplicationEx> applicationProvider) {
    instance.application = applicationProvider.b();
  }

  public static void injectSettings(
      SessionHolder instance, dck<SettingsPreferences> settingsProvider) {
    instance.settings = settingsProvider.b();
  }
}
