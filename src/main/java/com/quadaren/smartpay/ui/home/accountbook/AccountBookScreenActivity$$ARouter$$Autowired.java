/*
 * Copies this filter screen's launch arguments from the activity's intent into its fields.
 * store_id is read as a string extra, and the screen request code is read as an int that keeps the
 * field's current value when that extra is absent.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class AccountBookScreenActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);

    AccountBookScreenActivity substitute = (AccountBookScreenActivity) target;
    substitute.store_id = substitute.getIntent().getStringExtra("store_id");
    substitute.operate = substitute.getIntent().getIntExtra("screen_request_code", substitute.operate);

  }
}
