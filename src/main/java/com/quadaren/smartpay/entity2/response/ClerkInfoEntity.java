/*
 * Holds a clerk's merchant, store, account and user ids, name, phone and password flag.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * need_password defaults to false, and Lombok names its getter isNeed_password.
 */
@Data
@Accessors(chain = true)
public class ClerkInfoEntity {

    //商户名称
    private String merchant_name;

    //门店名称
    private String store_name;

    //账户id
    private String clerk_account_id;

    //店员id
    private String clerk_user_id;

    //店员名称
    private String clerk_username;

    //店员手机号
    private String clerk_cellphone;

    //是否免密
    private boolean need_password;
}
