/*
 * Holds a store's details as a plain data object; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from these fields, so renaming a field renames its accessors.
 */
package com.quadaren.smartpay.entity2.response;

import java.util.List;

import lombok.Data;

/**
 * 机构信息查看
 */
@Data
public class StoreInfoEntity {

    private String city;
    private String client_sn;
    private String contact_cellphone;
    private String contact_email;
    private String contact_name;
    private String contact_phone;
    private long ctime;
    /**
     * Lombok names this primitive boolean's getter isDeleted rather than getDeleted.
     */
    private boolean deleted;
    private String district;
    private String id;
    private String industry;
    private String latitude;
    private String longitude;
    private String merchant_id;
    private long mtime;
    private String name;
    private String province;
    private int rank;
    private String sn;
    private String solicitor_id;
    private int status;
    private String street_address;
    private String tenant_id;
    private String user_id;
    private String vendor_id;
    private int version;
    /**
     * Starts as null, not an empty list, until a setter assigns it.
     */
    private List<String> roleIds;
    private String logo;
}
