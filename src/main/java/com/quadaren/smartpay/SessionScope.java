/*
 * Runtime-retained scope annotation applied to SessionSubcomponent.
 */
package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionScope {
}
