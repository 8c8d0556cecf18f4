// Stand-in for com.app.annotation.aspect.SingleClick of the outside AOP annotation library (not
// served by any registry). Marks a click handler that ignores a second click on the same view
// within a short interval; the woven caller runs it through com.quadaren.smartpay.AspectChainRunner.
package com.app.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
