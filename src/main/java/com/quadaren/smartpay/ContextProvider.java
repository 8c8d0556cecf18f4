/*
 * Factory for the @ActivityContext Context from ActivityModule, which is the same Activity object
 * the module hands out as Activity. get rejects a null result with NullPointerException; the
 * static proxy does not.
 */
package com.quadaren.smartpay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ActivityModule activityModule;

  public ContextProvider(ActivityModule activityModule) {
    if (activityModule == null) {
      throw new AssertionError();
    }
    this.activityModule = activityModule;
  }

  public Context get() {
    return Preconditions.checkNotNull(
      activityModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule activityModule) {
    return new ContextProvider(activityModule);
  }

  /** Proxies {@link ActivityModule#provideContext()}. */
  public static Context proxyProvideContext(ActivityModule instance) {
    return instance.provideContext();
  }
}
