package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 作用域的语法检查
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
