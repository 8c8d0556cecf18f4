/*
 * Copies the launch intent's extras into the matching fields of a StoreActivateCaptureActivity.
 * Each field is keyed by its extra name. A missing "request_code" keeps operate's current value. A
 * missing string extra comes back from getStringExtra as null, which replaces the field's initial
 * value.
 */
package com.quadaren.smartpay.ui.my.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class StoreActivateCaptureActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        StoreActivateCaptureActivity substitute = (StoreActivateCaptureActivity) target;
        substitute.operate = substitute.getIntent().getIntExtra("request_code", substitute.operate);
        substitute.amount = substitute.getIntent().getStringExtra("amount");
        substitute.remark = substitute.getIntent().getStringExtra("remark");
        substitute.store_name = substitute.getIntent().getStringExtra("store_name");
        substitute.store_id = substitute.getIntent().getStringExtra("store_id");
        substitute.user_id = substitute.getIntent().getStringExtra("user_id");

    }
}
