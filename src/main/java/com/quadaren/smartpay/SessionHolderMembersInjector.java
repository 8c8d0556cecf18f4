/*
 * Fills SessionHolder's application and settings fields from two providers. Both providers are
 * checked once in the constructor, so injectMembers only checks the target; each call pulls values
 * from the providers again, which in AppComponentImpl means the uncached application and the
 * cached settings.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionHolderMembersInjector implements MembersInjector<SessionHolder> {
  private final Provider<ApplicationEx> applicationProvider;

  private final Provider<SettingsPreferences> settingsProvider;

  public SessionHolderMembersInjector(
      Provider<ApplicationEx> applicationProvider, Provider<SettingsPreferences> settingsProvider) {
    if (applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SessionHolder> create(
      Provider<ApplicationEx> applicationProvider, Provider<SettingsPreferences> settingsProvider) {
    return new SessionHolderMembersInjector(applicationProvider, settingsProvider);
  }

  /**
   * A null holder fails with NullPointerException before either provider is asked.
   */
  @Override
  public void injectMembers(SessionHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are independent, each from its own provider, so their order here does not
    // matter.
    instance.application = applicationProvider.get();
    instance.settings = settingsProvider.get();
  }

  /**
   * Unlike injectMembers(), these static helpers do not check the instance for null.
   */
  public static void injectApplication(
      SessionHolder instance, Provider<ApplicationEx> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectSettings(
      SessionHolder instance, Provider<SettingsPreferences> settingsProvider) {
    instance.settings = settingsProvider.get();
  }
}
