package com.quadaren.smartpay.entity.plugin;

import lombok.Data;

/**
 * The store chosen for an H5 page; the store picker posts it on RxBus.
 */
@Data
public class StoreData {
    private String store_id;
    private String store_name;
}
