package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.SettingsPreferences;

public final class SettingsProvider implements cus {
  private final AppModule appModule;

  /**
   * Untyped entry point delegating to get(), which calls the module on every request.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * A null module fails here with AssertionError, not on first use.
   */
  public SettingsProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SettingsPreferences get() {
    return cuy.a(
      appModule.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<SettingsPreferences> create(AppModule appModule) {
    return new SettingsProvider(appModule);
  }

  /** Proxies {@link AppModule#provideSettings()}. */
  public static SettingsPreferences proxyProvideSettings(AppModule instance) {
    return instance.provideSettings();
  }
}
