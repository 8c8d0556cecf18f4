/*
 * Plain data holder for one printer record: its name, status, machine code, QR key, dates and
 * store name.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok adds accessors and setters that return this for chaining.
 */
@Data
@Accessors(chain = true)
public class PrinterEntity {
    /**
     * 打印机名称
     */
    private String name;
    /**
     * 打印机状态
     */
    private String status;
    /**
     * 机具号
     */
    private String machine_code;
    /**
     * 二维码标识
     */
    private String qr_key;
    /**
     * 修改日期
     */
    private String mtime;
    /**
     * 创建日期
     */
    private String ctime;
    /**
     * 门店名称
     */
    private String store_name;

}
