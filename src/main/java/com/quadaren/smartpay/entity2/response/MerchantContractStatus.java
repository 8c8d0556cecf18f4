/*
 * Chainable Lombok data holder for one channel's contract name, signing status and result.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MerchantContractStatus {
    private String name; // 渠道名称
    private String channel; // 渠道
    private String status; // 签约状态
    private String result; // 签约结果
}
