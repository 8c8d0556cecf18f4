package com.quadaren.smartpay.ui.home.terminal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

/**
 * Copies the store name, terminal type, terminal name and activation code from the launch intent
 * into the activate screen when ARouter injects it.
 */
public class TerminalActivateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    TerminalActivateActivity substitute = (TerminalActivateActivity)target;
    // These keys match the bundle that TerminalCreateActivity builds after a code is created, and
    // a missing key leaves its field null.
    substitute.storeName = substitute.getIntent().getStringExtra("terminal_store");
    substitute.terminalType = substitute.getIntent().getStringExtra("terminal_type");
    substitute.terminalName = substitute.getIntent().getStringExtra("terminal_name");
    substitute.terminalCode = substitute.getIntent().getStringExtra("terminal_code");
  }
}
