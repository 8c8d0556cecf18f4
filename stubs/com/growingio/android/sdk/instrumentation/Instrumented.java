// Stand-in for GrowingIO's @Instrumented marker (com.growingio.android.sdk.instrumentation, not served
// by any registry): its build plug-in puts it on the handlers it has rewritten to call VdsAgent.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Instrumented {
}
