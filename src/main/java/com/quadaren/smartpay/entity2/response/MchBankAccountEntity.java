/*
 * Holds a merchant's bank account details, including the holder's identity document, card number,
 * bank and branch, and photos of the ID and the card. Lombok generates the accessors, and its
 * setters return this so calls can be chained.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class MchBankAccountEntity implements Serializable {
    private String id;
    private int type;
    private String holder; // 收款人姓名
    private int id_type; // 证件类型
    private String identity; // 证件号码
    private String holder_id_front_photo; // 证件照片正面
    private String holder_id_back_photo; // 证件照片反面
    private String number; // 银行卡号
    private String bank_name; // 银行名称
    private String branch_name; // 银行支行名称
    private String city; // 银行卡所在地区
    private String cellphone; // 银行预留手机
    private String bank_card_front_photo; // 银行卡正面
    private String bank_card_back_photo; // 银行卡反面
}
