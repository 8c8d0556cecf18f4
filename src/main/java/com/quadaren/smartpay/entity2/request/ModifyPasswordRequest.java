/*
 * Holds a cellphone number with a new and an old password; Lombok supplies accessors whose setters
 * return this for chaining.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class ModifyPasswordRequest {

       /**
       *手机号码
       */
       private String cellphone;
       /**
       *密码
       */
       private String password;
       /**
       *原密码
       */
       private String old_password;
}
