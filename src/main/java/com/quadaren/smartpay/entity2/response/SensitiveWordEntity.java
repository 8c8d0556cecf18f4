/*
 * Wraps a single sensitive word value, with Lombok accessors whose setters chain.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SensitiveWordEntity {
    private String value;
}
