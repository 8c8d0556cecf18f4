/*
 * Factory for the ActivityStack bound by AppModule.provideAppUtil: get delegates and rejects null
 * with NullPointerException, while proxyProvideAppUtil returns the module's value unchecked.
 * AppComponentImpl caches it through DoubleCheck.
 */
package com.quadaren.smartpay;

import com.quadaren.util.app.ActivityStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilProvider implements Factory<ActivityStack> {
  private final AppModule appModule;

  public AppUtilProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public ActivityStack get() {
    return Preconditions.checkNotNull(
      appModule.provideAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityStack> create(AppModule appModule) {
    return new AppUtilProvider(appModule);
  }

  /** Proxies {@link AppModule#provideAppUtil()}. */
  public static ActivityStack proxyProvideAppUtil(AppModule instance) {
    return instance.provideAppUtil();
  }
}
