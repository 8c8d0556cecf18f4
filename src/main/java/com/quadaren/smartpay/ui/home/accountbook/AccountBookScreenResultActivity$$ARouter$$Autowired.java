/*
 * Fills the request field of AccountBookScreenResultActivity from its intent before the screen
 * reads it: inject casts the given target and copies one parcelable extra.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;

public class AccountBookScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    AccountBookScreenResultActivity substitute = (AccountBookScreenResultActivity)target;
    // This key must match the one used when routing here; if the extra is missing, the field is
    // left null.
    substitute.tradeRecordRequest = substitute.getIntent().getParcelableExtra("tradeRecordRequest");
  }
}
