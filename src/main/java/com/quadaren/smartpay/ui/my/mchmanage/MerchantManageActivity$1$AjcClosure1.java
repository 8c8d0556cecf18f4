/*
 * Holds the callback, its merchant argument and the join point in its state array, so that run can
 * later call the lookup callback's onResponse body with them.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.quadaren.smartpay.entity2.response.MerchantEntity;

public class MerchantManageActivity$1$AjcClosure1 extends AroundClosure {
  public MerchantManageActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MerchantManageActivity$1.onResponse_aroundBody0((MerchantManageActivity$1) state[0], (MerchantEntity) state[1], (JoinPoint) state[2]);
    return null;
  }
}
