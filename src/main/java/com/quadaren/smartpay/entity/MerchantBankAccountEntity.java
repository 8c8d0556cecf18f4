package com.quadaren.smartpay.entity;

import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The settlement account as MerchantApi returns it: the signing account plus the state of its
 * verification (0 pending, 1 verifying, 2 verified, 3 failed; see CommonConstants).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantBankAccountEntity extends MchBankAccountEntity {
    private int verify_status;
}
