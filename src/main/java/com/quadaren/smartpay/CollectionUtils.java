package com.quadaren.smartpay;

import java.util.List;

/**
 * 集合工具。
 */
public class CollectionUtils {

    /**
     * The items' text joined with commas, e.g. [3, 2, 6] gives "3,2,6"; null or empty gives "".
     */
    public static String join(List<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
