// Stand-in for com.app.annotation.javassist.Bus of the outside annotation library (not served by
// any registry). Marks the OkBus event handler for the given event id; the registration it stands
// for (OkBus register in onCreate, unRegister in onDestroy) is already written out in its callers.
package com.app.annotation.javassist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Bus {
    int value();
}
