/*
 * Copies the trade record request out of the activity's launch intent into its field when ARouter
 * injects the activity.
 */
package com.quadaren.smartpay.ui.home.reconciliation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;

public class ReconciliationScreenResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ReconciliationScreenResultActivity substitute = (ReconciliationScreenResultActivity)target;
    // The key must match the @Autowired name on the field, and a missing extra leaves the field
    // null.
    substitute.tradeRecordRequest = substitute.getIntent().getParcelableExtra("tradeRecordRequest");
  }
}
