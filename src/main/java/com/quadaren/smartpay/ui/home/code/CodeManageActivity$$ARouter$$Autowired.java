/*
 * Copies the launch Intent extras "store_id", "store_name" and "store_num" into the matching
 * fields of the CodeManageActivity passed to inject. When the "store_num" extra is absent, the
 * field keeps its current value.
 */
package com.quadaren.smartpay.ui.home.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class CodeManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    // The cast throws ClassCastException if target is not a CodeManageActivity.
    CodeManageActivity substitute = (CodeManageActivity)target;
    substitute.mStoreId = substitute.getIntent().getStringExtra("store_id");
    substitute.mStoreName = substitute.getIntent().getStringExtra("store_name");
    substitute.store_num = substitute.getIntent().getIntExtra("store_num", substitute.store_num);
  }
}
