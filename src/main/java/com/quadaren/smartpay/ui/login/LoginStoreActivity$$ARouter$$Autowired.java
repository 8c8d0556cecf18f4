package com.quadaren.smartpay.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class LoginStoreActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        LoginStoreActivity substitute = (LoginStoreActivity) target;

        // Plain string extras need no SerializationService; keys match those put by
        // LoginMerchantActivity.startLoginStore, and a missing one leaves the field null.
        substitute.auth_code = substitute.getIntent().getStringExtra("auth_code");
        substitute.merchant_id = substitute.getIntent().getStringExtra("merchant_id");
    }
}
