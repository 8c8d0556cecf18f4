package com.quadaren.smartpay;

import android.content.Context;

public final class FragmentContextProvider implements cus {
  private final FragmentModule fragmentModule;

  /**
   * Untyped entry point; it goes through get(), so each request calls provideContext again.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * A null module fails here with AssertionError, not later on first use.
   */
  public FragmentContextProvider(FragmentModule fragmentModule) {
    if (fragmentModule == null) {
      throw new AssertionError();
    }
    this.fragmentModule = fragmentModule;
  }

  public Context get() {
    return cuy.a(
      fragmentModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<Context> create(FragmentModule fragmentModule) {
    return new FragmentContextProvider(fragmentModule);
  }

  /** Proxies {@link FragmentModule#provideContext()}. */
  public static Context proxyProvideContext(FragmentModule instance) {
    return instance.provideContext();
  }
}
