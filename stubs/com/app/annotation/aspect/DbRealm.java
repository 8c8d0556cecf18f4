// Stand-in for com.app.annotation.aspect.DbRealm of the outside AOP annotation library (not served
// by any registry). Marks a method whose body writes entities, with the kind of write; the woven
// caller reads it by reflection and hands it to com.quadaren.smartpay.AspectManager.
package com.app.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DbRealm {
    Operate operate();

    enum Operate {
        UPDATE
    }
}
