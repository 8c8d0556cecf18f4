/*
 * Wraps saved call state so the around handling can run the response body of
 * AccountSettingActivity$4 later.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.quadaren.smartpay.entity2.response.AccountEntity;

public class AccountSettingActivity$4$OnResponseClosure extends AroundClosure {
  public AccountSettingActivity$4$OnResponseClosure(Object[] paramsObject) {
    super(paramsObject);
  }

  @Override
  public Object run(Object[] paramArgs) {
    // state holds the observer, the AccountEntity and the JoinPoint, in the order onResponse packs
    // them; paramArgs is not used.
    Object obj = state[0];
    AccountSettingActivity$4.onResponseBody((AccountSettingActivity$4) obj, (AccountEntity) state[1], (JoinPoint) state[2]);
    return null;
  }
}
