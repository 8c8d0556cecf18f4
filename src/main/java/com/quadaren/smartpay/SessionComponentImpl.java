/*
 * Builds a SessionSubcomponent that depends on AppComponent: build throws IllegalStateException
 * unless setAppComponent received a component first, and setAppComponent itself rejects null at
 * once.
 */
package com.quadaren.smartpay;

import dagger.internal.Preconditions;

public final class SessionComponentImpl implements SessionSubcomponent {
  private SessionComponentImpl(Builder builder) {
    if (builder == null) {
      throw new AssertionError();
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public SessionSubcomponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new SessionComponentImpl(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
