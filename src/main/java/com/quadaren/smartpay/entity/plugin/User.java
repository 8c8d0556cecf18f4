package com.quadaren.smartpay.entity.plugin;

import java.util.List;

import lombok.Data;

/**
 * The session values an H5 page asks for with StartPagePlugin.init; only those asked for are set.
 */
@Data
public class User {
    private String token;
    private String store_id;
    private List<String> store_ids;
    private String merchant_id;
    private int role;
    private boolean start_print_first;
}
