/*
 * Fills the activity's mMerchant field from the JSON string in the launching intent's "merchant"
 * extra, parsed by a SerializationService looked up from ServiceLocator. When no such service is
 * found, it logs an error and leaves the field unchanged.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.TypeReference;
import com.quadaren.smartpay.ServiceLocator;

public class MerchantManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so the field always reflects the
    // current lookup.
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    MerchantManageActivity substitute = (MerchantManageActivity)target;
    if (null != serializationService) {
      substitute.mMerchant = serializationService.parseObject(substitute.getIntent().getStringExtra("merchant"), new TypeReference<MerchantEntity>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMerchant' in class 'MerchantManageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
