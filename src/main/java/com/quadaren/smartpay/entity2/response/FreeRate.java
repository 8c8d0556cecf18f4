/*
 * Holds one payment method's fee rate entry: its current, default, minimum and maximum rates kept
 * as strings, whether the method is opened, and a list of ParamSet items that describe fields tied
 * to it.
 */
package com.quadaren.smartpay.entity2.response;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok builds getters, setters, equals, hashCode and toString; chain = true makes each setter
 * return this so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class FreeRate {

    /**
     * name
     */
    private String name;
    /**
     * fee_rate: 费率
     */
    private String fee_rate;
    /**
     * payway: 支付方式
     */
    private String payway;
    /**
     * 	是否已开通.
     */
    private boolean opened;
    /**
     * 	最大费率.
     */
    private String max_fee_rate;
    /**
     * 	最小费率.
     */
    private String min_fee_rate;
    /**
     * 	默认费率.
     */
    private String def_fee_rate;

    /**
     * 参数集.
     */
    private List<ParamSet> param_set;

    /**
     * One ParamSet describes one field: its label, key, type, whether it is required or may be
     * changed, a hint and the value.
     */
    @Data
    @Accessors(chain = true)
    public static class ParamSet {
        /**
         * 字段名称
         */
        private String name;
        /**
         * 字段
         */
        private String field;
        /**
         * 字段类型
         */
        private String type;
        /**
         * 是否必填
         */
        private boolean required;
        /**
         * 是否可修改.
         */
        private boolean mod;
        /**
         * 提示语.
         */
        private String tip;
        /**
         * 值.
         */
        private String value;

    }
}
