/*
 * Lombok-generated data holder for one token string; its setters return the instance for chaining.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class TokenEntity {

    private String token;
}
