package com.quadaren.smartpay;

import com.taobao.weex.annotation.JSMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method of a Weex module (container/modules) that pages may call: Weex's @JSMethod under the
 * app's name, run on the main thread unless uiThread is false.
 */
@JSMethod
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WeexMethod {
    boolean uiThread() default true;
}
