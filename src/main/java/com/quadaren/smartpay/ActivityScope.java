package com.quadaren.smartpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 作用域的语法检查
 */
@dcm
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
