/*
 * Pairs an sn with a key; Lombok generates accessors and chained setters.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalSecretEntity {

    private String sn;
    private String key;
}
