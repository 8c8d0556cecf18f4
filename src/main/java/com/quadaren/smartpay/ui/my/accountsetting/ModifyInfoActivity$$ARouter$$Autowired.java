/*
 * Fills ModifyInfoActivity's fields from its launch Intent extras when inject is called with the
 * activity. Int extras fall back to the field's current value, so operate stays -1 and requestCode
 * stays 0 when they are absent. The four string fields become null when their extra is missing.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class ModifyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ModifyInfoActivity substitute = (ModifyInfoActivity)target;
    substitute.operate = substitute.getIntent().getIntExtra("setting_request_code", substitute.operate);
    substitute.requestCode = substitute.getIntent().getIntExtra("request_code", substitute.requestCode);
    substitute.title = substitute.getIntent().getStringExtra("page_title");
    substitute.data = substitute.getIntent().getStringExtra("modify_data");
    substitute.hint_text = substitute.getIntent().getStringExtra("hint_text");
    substitute.error_tip = substitute.getIntent().getStringExtra("error_tip");
  }
}
