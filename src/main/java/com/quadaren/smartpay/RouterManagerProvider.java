package com.quadaren.smartpay;

import com.quadaren.service.router.RouterManager;

public final class RouterManagerProvider implements cus {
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
  public RouterManagerProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public RouterManager get() {
    return cuy.a(
      appModule.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<RouterManager> create(AppModule appModule) {
    return new RouterManagerProvider(appModule);
  }

  /** Proxies {@link AppModule#provideRouter()}. */
  public static RouterManager proxyProvideRouter(AppModule instance) {
    return instance.provideRouter();
  }
}
