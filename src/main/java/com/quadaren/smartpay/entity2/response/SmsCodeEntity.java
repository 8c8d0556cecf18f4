/*
 * Holds an SMS code ID as a Lombok bean with chained setters.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SmsCodeEntity {

    private String sms_code_id;
}
