/*
 * Factory for the Activity held by FragmentModule: create wraps the module, get returns its
 * Activity and throws NullPointerException if the module was built with null, and the static proxy
 * returns it without that check.
 */
package com.quadaren.smartpay;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements Factory<Activity> {
  private final FragmentModule fragmentModule;

  public FragmentActivityProvider(FragmentModule fragmentModule) {
    if (fragmentModule == null) {
      throw new AssertionError();
    }
    this.fragmentModule = fragmentModule;
  }

  public Activity get() {
    return Preconditions.checkNotNull(
      fragmentModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule fragmentModule) {
    return new FragmentActivityProvider(fragmentModule);
  }

  /** Proxies {@link FragmentModule#provideActivity()}. */
  public static Activity proxyProvideActivity(FragmentModule instance) {
    return instance.provideActivity();
  }
}
