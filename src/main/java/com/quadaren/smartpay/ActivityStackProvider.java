/*
 * Factory for the RxBus that AppModule binds under the provideActivityStack name: get delegates to
 * the module each time and throws NullPointerException with the provider message if it returns
 * null, which the static proxy does not check.
 */
package com.quadaren.smartpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityStackProvider implements Factory<RxBus> {
  private final AppModule appModule;

  public ActivityStackProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public RxBus get() {
    return Preconditions.checkNotNull(
      appModule.provideActivityStack(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(AppModule appModule) {
    return new ActivityStackProvider(appModule);
  }

  /** Proxies {@link AppModule#provideActivityStack()}. */
  public static RxBus proxyProvideActivityStack(AppModule instance) {
    return instance.provideActivityStack();
  }
}
