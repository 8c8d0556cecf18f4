/*
 * Factory for the current SessionEntity: get asks AppModule, which reads it from the application
 * each time, and throws NullPointerException when there is none. Because AppComponentImpl leaves
 * it uncached, successive gets can return different sessions.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.SessionEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<SessionEntity> {
  private final AppModule appModule;

  public SessionProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public SessionEntity get() {
    return Preconditions.checkNotNull(
      appModule.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionEntity> create(AppModule appModule) {
    return new SessionProvider(appModule);
  }

  /** Proxies {@link AppModule#provideSession()}. */
  public static SessionEntity proxyProvideSession(AppModule instance) {
    return instance.provideSession();
  }
}
