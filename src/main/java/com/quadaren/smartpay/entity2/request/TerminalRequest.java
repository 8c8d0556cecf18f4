/*
 * Holds store, usage-limit and default-name fields; Lombok generates setters that return this for
 * chaining.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalRequest {
    private String store_id;
    private int usage_limits;
    private String default_terminal_name;
    private int maya;
}
