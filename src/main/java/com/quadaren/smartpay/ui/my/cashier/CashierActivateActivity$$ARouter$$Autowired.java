/*
 * Copies the "merchantUserEntity" parcelable extra from the launching intent into the
 * CashierActivateActivity field, which initData then reads without a null check.
 */
package com.quadaren.smartpay.ui.my.cashier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;

public class CashierActivateActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        CashierActivateActivity substitute = (CashierActivateActivity) target;
        // The key must match the one CashierCreateActivity puts in the bundle when it opens
        // /cashier/activate.
        substitute.merchantUserEntity = substitute.getIntent().getParcelableExtra("merchantUserEntity");

    }
}
