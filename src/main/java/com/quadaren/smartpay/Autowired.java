package com.quadaren.smartpay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled from the launching intent's extra of that name by the class's
 * {@code $$ARouter$$Autowired} injector, which ServiceLocator.inject runs.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name();
}
