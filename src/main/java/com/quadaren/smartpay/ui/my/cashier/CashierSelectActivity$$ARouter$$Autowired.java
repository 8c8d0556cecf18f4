/*
 * Fills a CashierSelectActivity's mStoreId from the "store_id" string extra of the intent that
 * started it, whenever inject is called with that activity.
 */
package com.quadaren.smartpay.ui.my.cashier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class CashierSelectActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        // The target has to be a CashierSelectActivity; any other object fails this cast with a
        // ClassCastException.
        CashierSelectActivity substitute = (CashierSelectActivity)target;
        substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
    }
}
