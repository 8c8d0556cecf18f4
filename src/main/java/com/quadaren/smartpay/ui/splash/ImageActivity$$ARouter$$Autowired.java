/*
 * Fills ImageActivity's routed fields from its launching intent: the title extra as a string and
 * the image extra as an int, where a missing image keeps the field's current value.
 */
package com.quadaren.smartpay.ui.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class ImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    ImageActivity substitute = (ImageActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.imageId = substitute.getIntent().getIntExtra("image", substitute.imageId);
  }
}
