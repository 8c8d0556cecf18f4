package com.quadaren.smartpay;

public final class ActivityStackProvider implements cus {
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
  public ActivityStackProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public RxBus get() {
    return cuy.a(
      appModule.provideActivityStack(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<RxBus> create(AppModule appModule) {
    return new ActivityStackProvider(appModule);
  }

  /** Proxies {@link AppModule#provideActivityStack()}. */
  public static RxBus proxyProvideActivityStack(AppModule instance) {
    return instance.provideActivityStack();
  }
}
