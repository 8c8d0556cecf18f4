package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Weex SDK's @JSMethod (the Weex SDK is not served; see WXSDKInstance): marks a
 * module method a page may call, on the main thread unless uiThread is false. An annotation type
 * marked with it counts as it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface JSMethod {
    boolean uiThread() default true;
}
