/*
 * Filters printers by machine code, store ids and terminal ids; out_system_tag starts at 0, and
 * Lombok setters return the object so calls chain.
 */
package com.quadaren.smartpay.entity2.request;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SearchPrinterRequest {

    /**
     * 外部系统自定义标签
     */
    private int out_system_tag = 0;
    /**
     * 打印机机器码
     */
    private String machine_code;
    /**
     * 门店id列表
     */
    private List<String> store_id;
    /**
     * 终端id列表
     */
    private List<String> transaction_terminal;


}
