/*
 * Holds paging and date-range parameters; Lombok generates accessors whose setters return this for
 * chaining.
 */
package com.quadaren.smartpay.entity2.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class StoresRequest {
    private int page;
    private int page_size;
    private Long date_start;
    private Long date_end;
}
