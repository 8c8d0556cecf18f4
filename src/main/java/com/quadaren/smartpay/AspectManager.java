package com.quadaren.smartpay;

import com.app.annotation.aspect.DbRealm;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice for methods marked @DbRealm. Their woven callers pack the body in a closure and
 * hand it here with the annotation read from the method.
 */
public class AspectManager {
    private static final AspectManager INSTANCE = new AspectManager();

    private AspectManager() {
    }

    public static AspectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the body of a @DbRealm method on the caller's thread and returns what it returns. The
     * advised bodies keep the entity they receive through SettingsPreferences themselves and no
     * code reads Realm tables for these entities, so there is no Realm transaction to open around
     * them (Realm's native store also does not run on this JVM): the body runs plainly, whatever
     * dbRealm.operate() says.
     */
    public Object around(ProceedingJoinPoint joinPoint, DbRealm dbRealm) throws Throwable {
        return joinPoint.proceed();
    }
}
