package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier for the application {@link android.content.Context}.
 */
@dcl
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {}
