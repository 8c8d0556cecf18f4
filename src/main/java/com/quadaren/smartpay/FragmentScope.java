/*
 * Runtime-retained scope annotation marking the lifetime of the fragment-level subcomponents.
 */
package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {}
