/*
 * Holds the filter and paging fields for a terminal listing; Lombok generates chained setters.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TerminalsRequest{
    private int page;
    private int page_size;
    private String store_id;
    private String merchant_id;
    private String tenant_id;
    private String terminal_name;
    /**
     * This field is boxed, so it stays null when unset, while the int fields default to 0.
     */
    private Boolean show_activate_code;
    private String sn;
    private String client_sn;
    private String type;
    private int order_type;
    private String owner_id;
    private String status;
}
