/*
 * Copies the routed intent extras into a PayDetailActivity before it initializes:
 * tradeRecordEntity as a Parcelable, and original_order as a boolean that keeps the field's
 * current value when the extra is missing.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.ServiceLocator;

public class PayDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    // The target must be a PayDetailActivity, or this cast throws.
    PayDetailActivity substitute = (PayDetailActivity)target;
    substitute.tradeRecordEntity = substitute.getIntent().getParcelableExtra("tradeRecordEntity");
    substitute.original_order = substitute.getIntent().getBooleanExtra("original_order", substitute.original_order);
  }
}
