/*
 * Copies the "orderDetailEntity" Parcelable extra into a RefundActivity's field;
 * RefundActivity.initData reads that field directly, so opening the refund route requires that
 * extra.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.ServiceLocator;

public class RefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    RefundActivity substitute = (RefundActivity)target;
    substitute.orderDetailEntity = substitute.getIntent().getParcelableExtra("orderDetailEntity");
  }
}
