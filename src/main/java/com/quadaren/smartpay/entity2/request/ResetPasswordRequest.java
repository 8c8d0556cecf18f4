/*
 * Carries a cellphone number, the password to set after the reset and an SMS verification code,
 * with chainable Lombok accessors.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class ResetPasswordRequest {

       /**
       *手机号
       */
       private String cellphone;
       /**
       *重置后密码
       */
       private String password;
       /**
       *短信验证码
       */
       private String sms_code;
}
