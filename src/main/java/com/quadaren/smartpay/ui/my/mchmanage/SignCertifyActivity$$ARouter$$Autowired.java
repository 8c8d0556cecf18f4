/*
 * Fills the routed fields of SignCertifyActivity from its launch Intent. The "merchant" extra is
 * parsed from a string into a MerchantEntity by the located SerializationService, and
 * "contract_tip" is copied as a plain string.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.TypeReference;
import com.quadaren.smartpay.ServiceLocator;

public class SignCertifyActivity$$ARouter$$Autowired implements ISyringe{

  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    SignCertifyActivity substitute = (SignCertifyActivity)target;
    // Without a SerializationService the merchant field is not assigned and only an error is
    // logged. contractTip is still read below.
    if(null != serializationService){
      //Start inject fields, object-param field:merchant
      substitute.merchant = (MerchantEntity) serializationService.parseObject((substitute.getIntent().getStringExtra("merchant")),
        new TypeReference<MerchantEntity>() {}.getType());
    }else{
      Log.e("ARouter::", "You want automatic inject the field 'merchant' in class 'SignCertifyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.contractTip = substitute.getIntent().getStringExtra("contract_tip");
  }
}
