package com.quadaren.smartpay;

import android.app.Activity;

public final class FragmentActivityProvider implements cus {
  private final FragmentModule fragmentModule;

  /**
   * Untyped entry point; it goes through get(), so each request calls provideActivity again.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * A null module fails here with AssertionError, not later on first use.
   */
  public FragmentActivityProvider(FragmentModule fragmentModule) {
    if (fragmentModule == null) {
      throw new AssertionError();
    }
    this.fragmentModule = fragmentModule;
  }

  public Activity get() {
    return cuy.a(
      fragmentModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<Activity> create(FragmentModule fragmentModule) {
    return new FragmentActivityProvider(fragmentModule);
  }

  /** Proxies {@link FragmentModule#provideActivity()}. */
  public static Activity proxyProvideActivity(FragmentModule instance) {
    return instance.provideActivity();
  }
}
