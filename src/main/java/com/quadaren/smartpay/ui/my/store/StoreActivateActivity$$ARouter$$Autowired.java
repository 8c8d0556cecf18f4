/*
 * Fills a StoreActivateActivity's type, merchant_id and user_id from the launching intent.
 * initData then loads info by merchant_id for type 2 and by user_id for type 3.
 */
package com.quadaren.smartpay.ui.my.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class StoreActivateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    StoreActivateActivity substitute = (StoreActivateActivity)target;
    // A missing extra keeps the field's existing value. The two string extras come back null when
    // absent.
    substitute.type = substitute.getIntent().getIntExtra("activate_request_code", substitute.type);
    substitute.merchant_id = substitute.getIntent().getStringExtra("merchant_id");
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
  }
}
