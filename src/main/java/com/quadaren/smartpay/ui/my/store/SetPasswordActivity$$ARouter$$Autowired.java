/*
 * Copies the activation type and SMS code from the launching intent into a SetPasswordActivity.
 * The extra keys are the same ones StoreActivateActivity puts in its bundle before routing here.
 */
package com.quadaren.smartpay.ui.my.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    // The field's current value is the default, so a missing extra leaves type unchanged.
    substitute.type = substitute.getIntent().getIntExtra("activate_request_code", substitute.type);
    substitute.smsCode = substitute.getIntent().getStringExtra("sms_code");
  }
}
