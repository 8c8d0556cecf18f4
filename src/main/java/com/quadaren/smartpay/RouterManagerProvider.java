/*
 * Factory for RouterManager via AppModule.provideRouter; get throws NullPointerException on null.
 * AppComponentImpl caches it and passes the same provider to the SessionManager and HemaWireframer
 * injectors, so both receive one router.
 */
package com.quadaren.smartpay;

import com.quadaren.service.router.RouterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterManagerProvider implements Factory<RouterManager> {
  private final AppModule appModule;

  public RouterManagerProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public RouterManager get() {
    return Preconditions.checkNotNull(
      appModule.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouterManager> create(AppModule appModule) {
    return new RouterManagerProvider(appModule);
  }

  /** Proxies {@link AppModule#provideRouter()}. */
  public static RouterManager proxyProvideRouter(AppModule instance) {
    return instance.provideRouter();
  }
}
