/*
 * Copies intent extras into a CodeCreateActivity: store_id goes to mStoreId and store_name goes to
 * mStoreName. terminal_num goes to terminal_num, which keeps its current value when that extra is
 * absent.
 */
package com.quadaren.smartpay.ui.home.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class CodeCreateActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        CodeCreateActivity substitute = (CodeCreateActivity)target;
        substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
        substitute.mStoreName = substitute.getIntent().getStringExtra("store_name");
        substitute.terminal_num = substitute.getIntent().getIntExtra("terminal_num", substitute.terminal_num);
    }
}
