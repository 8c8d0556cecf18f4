/*
 * Carries the observer, the AccountEntity and the join point in its state array, in that order.
 * When the aspect proceeds, run unpacks them and executes the real response body.
 */
package com.quadaren.smartpay.ui.navigation.my;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.quadaren.smartpay.entity2.response.AccountEntity;

public class MyInteractor$1$AjcClosure1 extends AroundClosure {
    public MyInteractor$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyInteractor$1.onResponseAround((MyInteractor$1) state[0], (AccountEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
