/*
 * Generic print payload: content of any type T travels with a list of store ids and a terminal id,
 * and out_system_tag stays 0 unless set.
 */
package com.quadaren.smartpay.entity2.request;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PrintRequest<T> {

    /**
     * 外部系统自定义标签
     */
    private int out_system_tag = 0;
    /**
     * 打印内容
     */
    private T content;
    /**
     * 门店id列表
     */
    private List<String> store_id;
    /**
     * 终端id
     */
    private String terminal_id;


}
