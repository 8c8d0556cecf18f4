/*
 * Factory for the @ActivityContext Context of FragmentModule, which is the module's Activity; get
 * rejects null with NullPointerException, so a module built with a null Activity fails on first
 * request rather than at construction.
 */
package com.quadaren.smartpay;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextProvider implements Factory<Context> {
  private final FragmentModule fragmentModule;

  public FragmentContextProvider(FragmentModule fragmentModule) {
    if (fragmentModule == null) {
      throw new AssertionError();
    }
    this.fragmentModule = fragmentModule;
  }

  public Context get() {
    return Preconditions.checkNotNull(
      fragmentModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule fragmentModule) {
    return new FragmentContextProvider(fragmentModule);
  }

  /** Proxies {@link FragmentModule#provideContext()}. */
  public static Context proxyProvideContext(FragmentModule instance) {
    return instance.provideContext();
  }
}
