/*
 * Pairs an auth_code with a merchant_id, exposed through chainable Lombok accessors.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class StoreInfoRequest {
    private String auth_code;
    private String merchant_id;

}
