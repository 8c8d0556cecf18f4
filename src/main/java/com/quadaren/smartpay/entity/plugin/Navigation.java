package com.quadaren.smartpay.entity.plugin;

import lombok.Data;

/**
 * How an H5 page asks the title bar to look (StartPagePlugin.header): its type ("select_store"
 * shows the store picker), the centre and right texts with their colours, and whether to hide the
 * line under the bar.
 */
@Data
public class Navigation {
    private String type;
    private Item center;
    private Item right;
    private boolean noborderBottom;

    @Data
    public static class Item {
        private String text;
        private String color;
    }
}
