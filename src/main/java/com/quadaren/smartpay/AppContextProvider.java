package com.quadaren.smartpay;

import android.content.Context;

public final class AppContextProvider implements cus {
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
  public AppContextProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public Context get() {
    return cuy.a(
      appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<Context> create(AppModule appModule) {
    return new AppContextProvider(appModule);
  }

  /** Proxies {@link AppModule#provideContext()}. */
  public static Context proxyProvideContext(AppModule instance) {
    return instance.provideContext();
  }
}
