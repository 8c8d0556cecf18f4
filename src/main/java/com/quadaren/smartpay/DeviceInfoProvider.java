/*
 * Factory for PreferencesHelper through AppModule.provideDeviceInfo, which returns
 * PreferencesHelper.getInstance(). get throws NullPointerException on null; AppComponentImpl wraps
 * it in DoubleCheck, so every injector sharing it gets one instance.
 */
package com.quadaren.smartpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoProvider implements Factory<PreferencesHelper> {
  private final AppModule appModule;

  public DeviceInfoProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public PreferencesHelper get() {
    return Preconditions.checkNotNull(
      appModule.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(AppModule appModule) {
    return new DeviceInfoProvider(appModule);
  }

  /** Proxies {@link AppModule#provideDeviceInfo()}. */
  public static PreferencesHelper proxyProvideDeviceInfo(AppModule instance) {
    return instance.provideDeviceInfo();
  }
}
