/*
 * Holds the observer, the MerchantEntity and the join point in its state array, in that order. run
 * unpacks them and executes the real response body when the aspect proceeds.
 */
package com.quadaren.smartpay.ui.navigation.my;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.quadaren.smartpay.entity2.response.MerchantEntity;

public class MyInteractor$3$AjcClosure1 extends AroundClosure {
    public MyInteractor$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyInteractor$3.onResponseAround((MyInteractor$3) state[0], (MerchantEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
