/*
 * Used by ARouter autowiring to fill MessageActivity fields from the launching intent. inject
 * fetches the SerializationService first, then casts the target, so a target of any other type
 * throws ClassCastException.
 */
package com.quadaren.smartpay.ui.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

/**
 * Copies the "title" intent extra into MessageActivity.title when present, otherwise keeping the field's initial value.
 */
public class MessageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        MessageActivity substitute = (MessageActivity)target;
        // A missing extras bundle or a missing "title" key keeps the field's current value.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
