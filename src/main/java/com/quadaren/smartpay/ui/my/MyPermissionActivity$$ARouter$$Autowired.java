/*
 * Copies the "permission_request_code" int extra from the launching intent into
 * MyPermissionActivity.operate, keeping the field's current value when the extra is absent.
 */
package com.quadaren.smartpay.ui.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class MyPermissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    // The cast assumes inject is handed a MyPermissionActivity; any other target throws
    // ClassCastException.
    MyPermissionActivity substitute = (MyPermissionActivity)target;
    substitute.operate = substitute.getIntent().getIntExtra("permission_request_code", substitute.operate);
    
  }
}
