/*
 * Copies the "title" and "tipText" string extras from a ScanCodeActivity's launching intent into
 * its fields; inject casts its target, so any other target type throws ClassCastException.
 */
package com.quadaren.service.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class ScanCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ScanCodeActivity substitute = (ScanCodeActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.tipText = substitute.getIntent().getStringExtra("tipText");
  }
}
