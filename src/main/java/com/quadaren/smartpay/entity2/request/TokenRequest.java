/*
 * Groups auth code, merchant, user, channel and token fields; Lombok generates setters that return
 * this for chaining.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TokenRequest {
    private String auth_code;
    private String merchant_id;
    private String user_id;
    private int channel;
    private String token;
}
