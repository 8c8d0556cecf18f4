package com.quadaren.smartpay.event;

import lombok.Data;

/**
 * OkBus event 1: the store whose QR codes the code list page (CodeManageActivity) shows.
 */
@Data
public class CodeEvent {
    private String store_id;
    private String store_name;
}
