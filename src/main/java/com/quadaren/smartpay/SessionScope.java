package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope annotation; SessionSubcomponent is the only type shown carrying it.
 */
@dcm
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionScope {
}
