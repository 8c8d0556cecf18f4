/*
 * Copies the "tradeRecordEntity" Parcelable extra from the launching intent into the field of the
 * RefundDetailActivity passed to inject; a target of any other type fails the cast.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;

public class RefundDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    RefundDetailActivity substitute = (RefundDetailActivity)target;
    // A missing extra leaves the field null, and initData then skips every trade field.
    substitute.tradeRecordEntity = substitute.getIntent().getParcelableExtra("tradeRecordEntity");
  }
}
