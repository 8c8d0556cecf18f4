/*
 * Session-scoped component that depends on AppComponent and declares no members.
 */
package com.quadaren.smartpay;

import dagger.Component;

@SessionScope
@Component(dependencies = AppComponent.class)
public interface SessionSubcomponent {
}
