/*
 * Holds the data of a session response: account, app, tenant, merchant, store and user identity
 * plus permission and role lists, as a serializable Lombok bean.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; with chain = true each setter
 * returns this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
@ToString
public class SessionEntity implements Serializable {
    /**
     * Names keep snake_case, so accessors become getAccount_id and setAccount_id.
     */
    private String account_id;

    private String app;

    private String app_logo_large;

    /**
     * Primitive, so an unset channel reads as 0, not null.
     */
    private int channel;

    private String hsp_organization_id;

    private String hsp_organization_path;
    /*商户ID*/
    private String merchant_id;
    /*商户名称*/
    private String merchant_name;
    /*商户号*/
    private String merchant_sn;
    /*组织编号*/
    private String organization_id;
    /*组织路径*/
    private String organization_path;
    /*门店的集合*/
    private List<String> store_ids;
    /*门店ID*/
    private String store_id;
    /*门店名称*/
    private String store_name;
    /*门店号*/
    private String store_sn;
    /*租户ID*/
    private String tenant_id;
    /*租户名称*/
    private String tenant_name;
    /*租户号*/
    private String tenant_sn;
    /*用户ID*/
    private String user_id;
    //用户名称
    private String username;
    //手机号码
    private String cellphone;
    //用户微信OPENID
    private String wxopen_id;
    //权限
    private List<String> permissions;
    //拥有的角色
    private List<String> role_ids;

    private String logo;
    //管理中心
    private boolean managerCenter;

}
