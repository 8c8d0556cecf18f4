/*
 * Factory for SessionManager: get calls AppModule.provideAppState, which returns
 * SessionManager.getInstance(), and throws NullPointerException on a null result; AppComponentImpl
 * wraps it in DoubleCheck, so that call happens once per component.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.common.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStateProvider implements Factory<SessionManager> {
  private final AppModule appModule;

  public AppStateProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SessionManager get() {
    return Preconditions.checkNotNull(
      appModule.provideAppState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(AppModule appModule) {
    return new AppStateProvider(appModule);
  }

  /** Proxies {@link AppModule#provideAppState()}. */
  public static SessionManager proxyProvideAppState(AppModule instance) {
    return instance.provideAppState();
  }
}
