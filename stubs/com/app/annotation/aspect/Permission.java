// Stand-in for com.app.annotation.aspect.Permission of the outside AOP annotation library (not
// served by any registry). Names the runtime permissions a method needs before it may run.
package com.app.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    String[] value();
}
