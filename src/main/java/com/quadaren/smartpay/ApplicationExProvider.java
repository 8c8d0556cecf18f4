/*
 * Factory returning the ApplicationEx held by AppModule; get throws NullPointerException if the
 * module was built with a null application. AppComponentImpl uses it uncached, which costs nothing
 * because the module returns the same final field on every call.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationExProvider implements Factory<ApplicationEx> {
  private final AppModule appModule;

  public ApplicationExProvider(AppModule appModule) {
    if (appModule == null) {
      throw new AssertionError();
    }
    this.appModule = appModule;
  }

  public ApplicationEx get() {
    return Preconditions.checkNotNull(
      appModule.provideApplicationEx(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationEx> create(AppModule appModule) {
    return new ApplicationExProvider(appModule);
  }

  /** Proxies {@link AppModule#provideApplicationEx()}. */
  public static ApplicationEx proxyProvideApplicationEx(AppModule instance) {
    return instance.provideApplicationEx();
  }
}
