package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope annotation carried by both fragment components shown here.
 */
@dcm
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {}
