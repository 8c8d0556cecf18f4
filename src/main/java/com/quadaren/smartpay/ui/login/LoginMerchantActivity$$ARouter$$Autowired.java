/*
 * Fills the activity's loginEntity field by parsing the intent's "loginEntity" string extra with a
 * SerializationService looked up through ServiceLocator. When no such service is registered, it
 * logs an ARouter error and leaves the field as it was.
 */
package com.quadaren.smartpay.ui.login;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.TypeReference;
import com.quadaren.smartpay.entity2.response.LoginEntity;

public class LoginMerchantActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call, so the field always holds the
        // result of the latest lookup.
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        LoginMerchantActivity substitute = (LoginMerchantActivity) target;

        if (null != serializationService) {
            // The anonymous TypeReference subclass supplies LoginEntity as the target type for the
            // parser.
            substitute.loginEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("loginEntity"), new TypeReference<LoginEntity>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'loginEntity' in class 'LoginMerchantActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
