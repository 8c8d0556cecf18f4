package com.quadaren.smartpay;

/**
 * The body of an advised method, packed so advice can run it later. state holds what the body
 * needs, in the order the subclass's run reads it; its last element is the join point made for
 * this call.
 */
public abstract class Closure {
    protected Object[] state;

    public Closure(Object[] state) {
        this.state = state;
    }

    /**
     * Runs the body with the stored state. args is what proceed passes, which is state itself.
     */
    public abstract Object run(Object[] args);

    /**
     * Links this closure to the join point at the end of state, so that proceed on the returned
     * join point runs this body. flags are the weaver's record of which of this/target/arguments
     * the closure binds; proceed here always replays the stored state, so they change nothing.
     */
    public ProceedingJoinPoint linkClosureAndJoinPoint(int flags) {
        JoinPointFactory.JoinPointImpl joinPoint = (JoinPointFactory.JoinPointImpl) state[state.length - 1];
        joinPoint.closure = this;
        return joinPoint;
    }
}
