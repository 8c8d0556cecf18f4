/*
 * Copies the "merchantUserEntity" parcelable extra from the launching intent into the
 * CashierDetailActivity field, which initData reads without a null check.
 */
package com.quadaren.smartpay.ui.my.cashier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;

public class CashierDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        CashierDetailActivity substitute = (CashierDetailActivity) target;
        // The key must match the one used in the bundle that opens /cashier/detail.
        substitute.merchantUserEntity = substitute.getIntent().getParcelableExtra("merchantUserEntity");

    }
}
