package com.quadaren.smartpay;

import org.greenrobot.eventbus.EventBus;

public final class EventBusProvider implements cus {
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
  public EventBusProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public EventBus get() {
    return cuy.a(
      appModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<EventBus> create(AppModule appModule) {
    return new EventBusProvider(appModule);
  }

  /** Proxies {@link AppModule#provideEventBus()}. */
  public static EventBus proxyProvideEventBus(AppModule instance) {
    return instance.provideEventBus();
  }
}
