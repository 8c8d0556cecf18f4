package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.SessionEntity;

public final class SessionProvider implements cus {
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
  public SessionProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SessionEntity get() {
    return cuy.a(
      appModule.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<SessionEntity> create(AppModule appModule) {
    return new SessionProvider(appModule);
  }

  /** Proxies {@link AppModule#provideSession()}. */
  public static SessionEntity proxyProvideSession(AppModule instance) {
    return instance.provideSession();
  }
}
