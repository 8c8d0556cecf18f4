/*
 * Fills the activity's account field from its launching Intent: inject looks up a
 * SerializationService, parses the "account" string extra into an AccountEntity and assigns it;
 * with no service it only logs an error and leaves the field as it was.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.TypeReference;
import com.quadaren.smartpay.ServiceLocator;

public class AccountSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    AccountSettingActivity substitute = (AccountSettingActivity)target;
    if (null != serializationService) {
      // The anonymous TypeReference subclass carries the full AccountEntity type to parseObject.
      substitute.account = serializationService.parseObject(substitute.getIntent().getStringExtra("account"), new TypeReference<AccountEntity>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'account' in class 'AccountSettingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
