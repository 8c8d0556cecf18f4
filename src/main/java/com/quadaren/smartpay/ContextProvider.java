package com.quadaren.smartpay;

import android.content.Context;

public final class ContextProvider implements cus {
  private final ActivityModule activityModule;

  /**
   * Untyped entry point; it goes through get(), so both paths call provideContext every time.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * A null module fails here with AssertionError, not later on first use.
   */
  public ContextProvider(ActivityModule activityModule) {
    if (activityModule == null) {
      throw new AssertionError();
    }
    this.activityModule = activityModule;
  }

  public Context get() {
    return cuy.a(
      activityModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<Context> create(ActivityModule activityModule) {
    return new ContextProvider(activityModule);
  }

  /** Proxies {@link ActivityModule#provideContext()}. */
  public static Context proxyProvideContext(ActivityModule instance) {
    return instance.provideContext();
  }
}
