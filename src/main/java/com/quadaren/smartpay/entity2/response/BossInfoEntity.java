/*
 * Holds a merchant's id, sn, name, creation time, contact phone, seller and password flag.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Primitive fields default to 0 and false; Lombok names the flag getter isNeed_password.
 */
@Data
@Accessors(chain = true)
public class BossInfoEntity {

    //商户id
    private String merchant_id;

    //商户sn
    private String merchant_sn;

    //商户名称
    private String merchant_name;

    //商户创建时间
    private long merchant_ctime;

    //商户联系人手机号
    private String merchant_contact_cellphone;

    //商户归属代理商
    private String seller_name;

    //是否免密
    private boolean need_password;
}
