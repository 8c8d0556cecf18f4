// Stand-in for com.app.annotation.aspect.Logger of the outside AOP annotation library (not served
// by any registry). Marks a method to be logged with a level and a message.
package com.app.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Logger {
    Level level();

    String message();

    enum Level {
        ERROR
    }
}
