package com.quadaren.smartpay;

/**
 * A join point handed to around advice. The advice decides whether, and when, the method body
 * runs by calling proceed.
 */
public interface ProceedingJoinPoint extends JoinPoint {

    /**
     * Runs the advised body through the closure linked to this join point and returns what it
     * returns (null for void bodies).
     */
    Object proceed();
}
