/*
 * Plain serializable value holding the terminal creation fields; Lombok generates accessors,
 * equals, hashCode and toString, and its setters return the instance for chaining.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalCreateEntity  implements Serializable {

    private String id;
    private String merchant_id;
    private String store_id;
    private String tenant_id;
    private int usage_limits;
    private int remaining;
    private long expire_time;
    private String default_terminal_name;
    private String code;
}
