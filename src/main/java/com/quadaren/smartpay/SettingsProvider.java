/*
 * Factory for SettingsPreferences via AppModule.provideSettings, returning
 * SettingsPreferences.getInstance(); get rejects null with NullPointerException. AppComponentImpl
 * builds it first and shares the cached provider with every injector that needs settings.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.SettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory<SettingsPreferences> {
  private final AppModule appModule;

  public SettingsProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SettingsPreferences get() {
    return Preconditions.checkNotNull(
      appModule.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPreferences> create(AppModule appModule) {
    return new SettingsProvider(appModule);
  }

  /** Proxies {@link AppModule#provideSettings()}. */
  public static SettingsPreferences proxyProvideSettings(AppModule instance) {
    return instance.provideSettings();
  }
}
