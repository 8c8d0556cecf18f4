/*
 * Holds one tenant record's fields as a serializable value object with no logic of its own. Lombok
 * generates every accessor, equals, hashCode and toString from the fields below, so adding or
 * renaming a field changes the generated API.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, as in new TenantEntity().setId(a).setName(b).
 * Because fields keep their snake_case names, generated accessors read like
 * getBusiness_contact_email.
 */
@Data
@Accessors(chain = true)
public class TenantEntity implements Serializable {


    /**
     * Generated equals and hashCode compare every field, not just id, so two instances with the
     * same id but different names are unequal.
     */
    private String id;
    /**
     * 商户号
     */
    private String sn;

    /**
     * 商户名称
     */
    private String name;

    /**
     * String fields such as alias start as null. Primitive fields such as ctime, deleted and
     * status start as 0 or false, so an unset value looks the same as a real zero.
     */
    private String alias;

    /**
     * 创建时间
     */
    private long ctime;

    /**
     * 业务联系人移动电话
     */
    private String business_contact_cellphone;

    /**
     * 业务联系人邮箱
     */
    private String business_contact_email;

    /**
     * 业务联系人姓名
     */
    private String business_contact_name;

    /**
     * 业务联系人座机
     */
    private String business_contact_phone;

    /**
     * 营业执照
     */
    private String business_license_photo;

    /**
     * 营业执照所在地
     */
    private String business_region;

    /**
     * 所在市
     */
    private String city;

    /**
     * 联系人移动电话
     */
    private String contact_cellphone;

    /**
     * 联系人邮箱
     */
    private String contact_email;

    /**
     * 联系人姓名
     */
    private String contact_name;

    /**
     * 联系人座机
     */
    private String contact_phone;

    /**
     * 是否删除
     */
    private boolean deleted;

    /**
     * 所在区
     */
    private String district;

    /**
     * 财务联系人移动电话
     */
    private String finance_contact_cellphone;

    /**
     * 财务联系人邮箱
     */
    private String finance_contact_email;

    /**
     * 财务联系人姓名
     */
    private String finance_contact_name;

    /**
     * 财务联系人座机
     */
    private String finance_contact_phone;

    /**
     * 对应的公司
     */
    private String hsp_organization_id;

    /**
     * 组织路径
     */
    private String hsp_organization_path;

    /**
     * 法人身份证反面照
     */
    private String legal_person_id_card_back_photo;

    /**
     * 法人身份证正面照
     */
    private String legal_person_id_card_front_photo;

    /**
     * 法人证件号码
     */
    private String legal_person_id_number;

    /**
     * 法人证件类型
     */
    private int legal_person_id_type;

    /**
     * 法人名称
     */
    private String legal_person_name;

    /**
     * 机构代码
     */
    private String legal_person_register_no;

    /**
     * 法人注册类型
     */
    private String legal_person_type;

    /**
     * 运营人员
     */
    private String maintainer;

    /**
     * 最近修改时间
     */
    private long mtime;

    /**
     * 所在省份
     */
    private String province;

    /**
     * 服务到期时间
     */
    private long service_expire_time;

    /**
     * 服务开始时间
     */
    private long service_start_time;

    /**
     * 当前状态
     */
    private int status;

    /**
     * 街道地址
     */
    private String street_address;

    /**
     * Like the other fields, version takes part in equals, so instances that differ only here are
     * unequal.
     */
    private int version;

}
