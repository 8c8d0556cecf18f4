/*
 * Injects the activity's merchant field from its launch intent: the "merchant" string extra is
 * parsed into a MerchantEntity through the SerializationService found by ServiceLocator.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.TypeReference;
import com.quadaren.smartpay.entity2.response.MerchantEntity;

public class SignCertifyGrayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    SignCertifyGrayActivity substitute = (SignCertifyGrayActivity)target;
    // Without a serialization service, merchant is not assigned and only an error is logged, so
    // initData falls back to fetching the merchant.
    if (null != serializationService) {
      substitute.merchant = serializationService.<MerchantEntity>parseObject(substitute.getIntent().getStringExtra("merchant"), new TypeReference<MerchantEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'merchant' in class 'SignCertifyGrayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
