package com.quadaren.smartpay;

/**
 * One run of an advised method as the advice sees it: the object it runs on and its arguments,
 * with the description of the method that is the same on every run.
 */
public interface JoinPoint {

    Object getThis();

    Object[] getArgs();

    StaticPart getStaticPart();

    /**
     * Built once per advised method when its class loads (see JoinPointFactory.makeSJP).
     */
    interface StaticPart {

        /**
         * "method-execution" for every advised method in this app.
         */
        String getKind();

        /**
         * Modifiers, return type, declaring type, name and parameters, for example
         * "protected void a.B.onResponse(a.C accountEntity)".
         */
        String getSignature();
    }
}
