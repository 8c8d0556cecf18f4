package com.quadaren.smartpay;

import com.quadaren.service.base.event.OkBus;

public final class OkBusProvider implements cus {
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
  public OkBusProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public OkBus get() {
    return cuy.a(
      appModule.provideOkBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<OkBus> create(AppModule appModule) {
    return new OkBusProvider(appModule);
  }

  /** Proxies {@link AppModule#provideOkBus()}. */
  public static OkBus proxyProvideOkBus(AppModule instance) {
    return instance.provideOkBus();
  }
}
