/*
 * Reads the extras of the Intent that started a BankSelectActivity and writes them into that
 * activity's fields when ARouter injection runs; inject expects that activity as its target.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.quadaren.smartpay.ServiceLocator;

public class BankSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService.class);
    BankSelectActivity substitute = (BankSelectActivity)target;
    // With no "bank_list" extra, operate keeps its current value, -1 by default, which makes the
    // activity load branches; absent string extras become null.
    substitute.operate = substitute.getIntent().getIntExtra("bank_list", substitute.operate);
    substitute.mBankProvince = substitute.getIntent().getStringExtra("mBankProvince");
    substitute.mBankCity = substitute.getIntent().getStringExtra("mBankCity");
    substitute.mBankDistrict = substitute.getIntent().getStringExtra("mBankDistrict");
    substitute.mBankName = substitute.getIntent().getStringExtra("bank_name");
  }
}
