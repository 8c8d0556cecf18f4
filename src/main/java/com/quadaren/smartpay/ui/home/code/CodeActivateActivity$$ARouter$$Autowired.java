/*
 * Copies five string extras from the launching intent into CodeActivateActivity's fields:
 * store_id, store_name and code_name to the store and code fields, pay_amount to amount, and
 * cashier_id to cashier_id. An absent extra leaves its field null.
 */
package com.quadaren.smartpay.ui.home.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class CodeActivateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    CodeActivateActivity substitute = (CodeActivateActivity)target;
    substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
    substitute.mStoreName = substitute.getIntent().getStringExtra("store_name");
    substitute.mCodeName = substitute.getIntent().getStringExtra("code_name");
    substitute.amount = substitute.getIntent().getStringExtra("pay_amount");
    substitute.cashier_id = substitute.getIntent().getStringExtra("cashier_id");
  }
}
