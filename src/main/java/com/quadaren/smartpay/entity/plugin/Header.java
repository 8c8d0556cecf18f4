package com.quadaren.smartpay.entity.plugin;

import java.util.List;

import lombok.Data;

/**
 * What the native title bar tells an H5 page: the stores the page should show.
 */
@Data
public class Header {
    private List<String> store_ids;
}
