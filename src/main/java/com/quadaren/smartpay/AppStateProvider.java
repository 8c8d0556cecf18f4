package com.quadaren.smartpay;

import com.quadaren.smartpay.common.SessionManager;

public final class AppStateProvider implements cus {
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
  public AppStateProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SessionManager get() {
    return cuy.a(
      appModule.provideAppState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<SessionManager> create(AppModule appModule) {
    return new AppStateProvider(appModule);
  }

  /** Proxies {@link AppModule#provideAppState()}. */
  public static SessionManager proxyProvideAppState(AppModule instance) {
    return instance.provideAppState();
  }
}
