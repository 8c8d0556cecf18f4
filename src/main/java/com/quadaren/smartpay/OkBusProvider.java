/*
 * Factory for OkBus from AppModule.provideOkBus, which returns OkBus.getInstance(); get rejects
 * null with NullPointerException, and AppComponentImpl caches the result with DoubleCheck.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.event.OkBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkBusProvider implements Factory<OkBus> {
  private final AppModule appModule;

  public OkBusProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public OkBus get() {
    return Preconditions.checkNotNull(
      appModule.provideOkBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkBus> create(AppModule appModule) {
    return new OkBusProvider(appModule);
  }

  /** Proxies {@link AppModule#provideOkBus()}. */
  public static OkBus proxyProvideOkBus(AppModule instance) {
    return instance.provideOkBus();
  }
}
