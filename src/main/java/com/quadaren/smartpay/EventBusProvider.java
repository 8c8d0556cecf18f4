/*
 * Factory for the EventBus from AppModule, which returns EventBus.getDefault(); get throws
 * NullPointerException on a null result, and the static proxy passes the value through unchecked.
 */
package com.quadaren.smartpay;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory<EventBus> {
  private final AppModule appModule;

  public EventBusProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public EventBus get() {
    return Preconditions.checkNotNull(
      appModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule appModule) {
    return new EventBusProvider(appModule);
  }

  /** Proxies {@link AppModule#provideEventBus()}. */
  public static EventBus proxyProvideEventBus(AppModule instance) {
    return instance.provideEventBus();
  }
}
