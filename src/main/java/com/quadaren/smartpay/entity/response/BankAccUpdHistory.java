package com.quadaren.smartpay.entity.response;

import com.quadaren.smartpay.entity.MerchantBankAccountEntity;

import lombok.Data;

/** The latest change of the settlement account: the account before it and the one submitted. */
@Data
public class BankAccUpdHistory {
    private MerchantBankAccountEntity before;
    private MerchantBankAccountEntity after;
}
