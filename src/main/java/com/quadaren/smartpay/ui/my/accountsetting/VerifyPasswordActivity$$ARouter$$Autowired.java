/*
 * Copies the 'setting_request_code' int extra into a VerifyPasswordActivity's operate field. When
 * the intent lacks that extra, getIntExtra returns the field's current value, so the initial -1
 * stays.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class VerifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    VerifyPasswordActivity substitute = (VerifyPasswordActivity) target;
    substitute.operate = substitute.getIntent().getIntExtra("setting_request_code", substitute.operate);
  }
}
