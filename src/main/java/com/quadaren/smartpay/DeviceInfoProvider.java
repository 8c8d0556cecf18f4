package com.quadaren.smartpay;

public final class DeviceInfoProvider implements cus {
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
  public DeviceInfoProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public PreferencesHelper get() {
    return cuy.a(
      appModule.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<PreferencesHelper> create(AppModule appModule) {
    return new DeviceInfoProvider(appModule);
  }

  /** Proxies {@link AppModule#provideDeviceInfo()}. */
  public static PreferencesHelper proxyProvideDeviceInfo(AppModule instance) {
    return instance.provideDeviceInfo();
  }
}
