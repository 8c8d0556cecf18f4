/*
 * Describes a store by its name, province, city, district and street address, plus a contact name
 * and phone; Lombok generates getters, chainable setters, equals and hashCode.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class StoreRequest {
       /**
       *名称
       */
       private String name;
       /**
       *省份
       */
       private String province;
       /**
       *城市
       */
       private String city;
       /**
       *地区
       */
       private String district;
       /**
       *详细地址
       */
       private String street_address;
       /**
       *联系人
       */
       private String contact_name;
       /**
       *联系人电话
       */
       private String contact_cellphone;
}
