package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;

public final class ApplicationExProvider implements cus {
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
  public ApplicationExProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public ApplicationEx get() {
    return cuy.a(
      appModule.provideApplicationEx(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<ApplicationEx> create(AppModule appModule) {
    return new ApplicationExProvider(appModule);
  }

  /** Proxies {@link AppModule#provideApplicationEx()}. */
  public static ApplicationEx proxyProvideApplicationEx(AppModule instance) {
    return instance.provideApplicationEx();
  }
}
