/*
 * Fills TradeResultActivity's trade_type, upayResult and refundAmount from the launching Intent's
 * "trade_type", "upayResult" and "refund_amount" extras. The numeric extras fall back to the
 * field's current value when absent. upayResult is parsed from a string extra by a
 * SerializationService found through ServiceLocator. Without that service the field is left as it
 * was and an error is logged.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.TypeReference;
import com.brisatix.upay.bean.UpayResult;

public class TradeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    TradeResultActivity substitute = (TradeResultActivity)target;
    substitute.trade_type = substitute.getIntent().getIntExtra("trade_type", substitute.trade_type);
    if (null != serializationService) {
      // The anonymous TypeReference subclass keeps UpayResult as the target type at runtime so the
      // parser knows what to build.
      substitute.upayResult = serializationService.parseObject(substitute.getIntent().getStringExtra("upayResult"), new TypeReference<UpayResult>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'upayResult' in class 'TradeResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.refundAmount = substitute.getIntent().getLongExtra("refund_amount", substitute.refundAmount);
  }
}
