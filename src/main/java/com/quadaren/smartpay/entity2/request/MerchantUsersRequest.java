/*
 * Carries the paging, date range, merchant, store and user filters of a merchant user query, with
 * Lombok accessors whose setters return this for chaining.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class MerchantUsersRequest {
    private int page;
    private int page_size;
    /**
     * The dates and status are boxed, so they stay null when never set, while page and page_size
     * default to 0.
     */
    private Long date_end;
    private Long date_start;
    private String merchant_id;
    private String store_ids;
    private String username;
    private String cellphone;
    private Integer status;
}
