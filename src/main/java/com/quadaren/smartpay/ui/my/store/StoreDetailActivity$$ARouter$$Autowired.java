/*
 * Fills StoreDetailActivity's store field with the Parcelable extra named "store" from the intent
 * that started the activity, which is where StoreManageActivity puts the tapped store. It also
 * fetches a SerializationService from ServiceLocator into a field.
 */
package com.quadaren.smartpay.ui.my.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.response.StoreEntity;

public class StoreDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService=ServiceLocator.getInstance().getService(SerializationService.class);
        StoreDetailActivity targetAct=((StoreDetailActivity)target);
        targetAct.store=targetAct.getIntent().getParcelableExtra("store");
    }
}
