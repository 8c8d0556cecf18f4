package com.quadaren.smartpay;

import android.app.Activity;

public final class ActivityProvider implements cus {
  private final ActivityModule activityModule;

  /**
   * Untyped entry point; it goes through get(), so both paths call provideActivity every time.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * A null module fails here with AssertionError, not later on first use.
   */
  public ActivityProvider(ActivityModule activityModule) {
    if (activityModule == null) {
      throw new AssertionError();
    }
    this.activityModule = activityModule;
  }

  public Activity get() {
    return cuy.a(
      activityModule.provideActivity(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static cus<Activity> create(ActivityModule activityModule) {
    return new ActivityProvider(activityModule);
  }

  /** Proxies {@link ActivityModule#provideActivity()}. */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    return instance.provideActivity();
  }
}
