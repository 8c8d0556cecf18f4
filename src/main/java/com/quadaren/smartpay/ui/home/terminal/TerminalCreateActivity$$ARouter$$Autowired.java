/*
 * Copies the preselected store id and name from the launch intent into the terminal-creation
 * screen when ARouter injects it.
 */
package com.quadaren.smartpay.ui.home.terminal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class TerminalCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    TerminalCreateActivity substitute = (TerminalCreateActivity)target;
    substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
    // Either field stays null when its extra is absent, and initData then gives the store row its
    // arrow style.
    substitute.mStoreName = substitute.getIntent().getStringExtra("store_name");
  }
}
