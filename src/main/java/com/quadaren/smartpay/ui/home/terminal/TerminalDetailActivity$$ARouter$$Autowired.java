/*
 * Reads the Parcelable terminal record from the launch intent into the detail screen's field when
 * ARouter injects it.
 */
package com.quadaren.smartpay.ui.home.terminal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.entity2.response.TerminalEntity;

public class TerminalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    TerminalDetailActivity substitute = (TerminalDetailActivity)target;
    // The key must equal the @Autowired name, and a missing extra leaves terminal null.
    substitute.terminal = substitute.getIntent().getParcelableExtra("terminal");
  }
}
