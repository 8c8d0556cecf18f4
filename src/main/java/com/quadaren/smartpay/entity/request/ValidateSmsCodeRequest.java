package com.quadaren.smartpay.entity.request;

import lombok.Data;

/** The SMS code sent to the settlement account's phone. */
@Data
public class ValidateSmsCodeRequest {
    private String code;
}
