package com.quadaren.smartpay.entity.request;

import com.quadaren.smartpay.entity.MerchantBankAccountEntity;

import lombok.Data;

/** A new settlement account, with the SMS code that confirms the change. */
@Data
public class BankAccountRequest {
    private String code;
    private MerchantBankAccountEntity merchant_bank_account;
}
