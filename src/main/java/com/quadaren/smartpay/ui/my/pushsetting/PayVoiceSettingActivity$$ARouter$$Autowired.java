/*
 * Copies the two voice extras of PayVoiceSettingActivity's intent into its flag and type fields,
 * under the keys PaySettingActivity puts in its bundle.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class PayVoiceSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
        PayVoiceSettingActivity substitute = (PayVoiceSettingActivity) target;
        // Each field's current value serves as the default, so without the extra the flag stays -1
        // and the type 0.
        substitute.pay_voice_flag = substitute.getIntent().getIntExtra("key_pay_voice_flag", substitute.pay_voice_flag);
        substitute.pay_voice_type = substitute.getIntent().getIntExtra("key_pay_voice_type", substitute.pay_voice_type);
    }
}
