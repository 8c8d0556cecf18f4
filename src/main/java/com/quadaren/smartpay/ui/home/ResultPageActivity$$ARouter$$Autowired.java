/*
 * Fills ResultPageActivity's routed fields from the Intent that started it: the result message as
 * a Parcelable and the store id and name as strings. Each value is read under the same key its
 * @Autowired name gives.
 */
package com.quadaren.smartpay.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.ServiceLocator;

public class ResultPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ResultPageActivity substitute = (ResultPageActivity)target;
    // If the caller leaves out an extra, its field stays null, and initData reads resultMessage
    // without a check.
    substitute.resultMessage = substitute.getIntent().getParcelableExtra("result_message");
    substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
    substitute.mStoreName = substitute.getIntent().getStringExtra("store_name");
  }
}
