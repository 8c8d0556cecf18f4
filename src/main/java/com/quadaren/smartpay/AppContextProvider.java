/*
 * Factory for the @ApplicationContext Context: get asks AppModule.provideContext, which returns
 * the application object, and throws NullPointerException if it is null; the static proxy skips
 * that check.
 */
package com.quadaren.smartpay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextProvider implements Factory<Context> {
  private final AppModule appModule;

  public AppContextProvider(AppModule appModule) {
    // The module is checked once here so get can call it directly.
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public Context get() {
    return Preconditions.checkNotNull(
      appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule appModule) {
    return new AppContextProvider(appModule);
  }

  /** Proxies {@link AppModule#provideContext()}. */
  public static Context proxyProvideContext(AppModule instance) {
    return instance.provideContext();
  }
}
