package com.quadaren.smartpay;

/**
 * Declares no methods, so it neither exposes bindings nor injects anything.
 */
@SessionScope
@cuf(b = AppComponent.class)
public interface SessionSubcomponent {
}
