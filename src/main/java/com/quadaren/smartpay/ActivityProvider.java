/*
 * Adapts ActivityModule.provideActivity into a Factory: create wraps a module, get asks that
 * module on every request and rejects a null result, while the static proxy returns the module's
 * value without that check.
 */
package com.quadaren.smartpay;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityModule activityModule;

  public ActivityProvider(ActivityModule activityModule) {
    // A null module is rejected once here, so get can call it directly.
    if (activityModule == null) {
      throw new AssertionError();
    }
    this.activityModule = activityModule;
  }

  public Activity get() {
    return Preconditions.checkNotNull(
      activityModule.provideActivity(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule activityModule) {
    return new ActivityProvider(activityModule);
  }

  /** Proxies {@link ActivityModule#provideActivity()}. */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    return instance.provideActivity();
  }
}
