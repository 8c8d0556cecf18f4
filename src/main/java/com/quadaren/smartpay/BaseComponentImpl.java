/*
 * Builds a HemaInjectionComponent that requires an AppComponent: build refuses to run until
 * setAppComponent has received a non-null component, then constructs the component from the
 * builder.
 */
package com.quadaren.smartpay;

import dagger.internal.Preconditions;

public final class BaseComponentImpl implements HemaInjectionComponent {
  private BaseComponentImpl(Builder builder) {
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

    /**
     * Only the AppComponent is mandatory; setActivityModule does not affect the result.
     */
    public HemaInjectionComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new BaseComponentImpl(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder setActivityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
