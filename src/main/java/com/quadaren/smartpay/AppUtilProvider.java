package com.quadaren.smartpay;

import com.quadaren.util.app.ActivityStack;

public final class AppUtilProvider implements cus {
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
  public AppUtilProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public ActivityStack get() {
    return cuy.a(
      appModule.provideAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<ActivityStack> create(AppModule appModule) {
    return new AppUtilProvider(appModule);
  }

  /** Proxies {@link AppModule#provideAppUtil()}. */
  public static ActivityStack proxyProvideAppUtil(AppModule instance) {
    return instance.provideAppUtil();
  }
}
