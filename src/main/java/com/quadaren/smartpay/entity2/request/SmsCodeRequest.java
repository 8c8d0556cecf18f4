/*
 * Holds only the cellphone number that an SMS code is requested for.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class SmsCodeRequest {

       /**
       *手机号码
       */
       private String cellphone;
}
