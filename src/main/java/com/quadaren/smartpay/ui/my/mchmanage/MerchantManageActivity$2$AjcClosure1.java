/*
 * Holds the update callback, its merchant and the join point, so that run can call that callback's
 * onResponse body with exactly those three state entries.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.quadaren.smartpay.entity2.response.MerchantEntity;

public class MerchantManageActivity$2$AjcClosure1 extends AroundClosure {
  public MerchantManageActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MerchantManageActivity$2.onResponse_aroundBody0((MerchantManageActivity$2) state[0], (MerchantEntity) state[1], (JoinPoint) state[2]);
    return null;
  }
}
