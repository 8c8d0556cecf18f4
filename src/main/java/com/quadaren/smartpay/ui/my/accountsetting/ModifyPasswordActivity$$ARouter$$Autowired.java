/*
 * Copies the 'phone_num' string extra into the cellphone field of a ModifyPasswordActivity, which
 * inject receives as its argument and casts. The field gets null when the intent carries no such
 * extra.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class ModifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ModifyPasswordActivity substitute = (ModifyPasswordActivity) target;
    substitute.cellphone = substitute.getIntent().getStringExtra("phone_num");
  }
}
