/*
 * Holds a login result: an auth_code string and a list of merchants, each with id, logo, name and
 * sn.
 */
package com.quadaren.smartpay.entity2.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Both this class and MerchantInfo are Serializable, so the whole object can go through Java
 * serialization if the list implementation is serializable too.
 */
@Data
@Accessors(chain = true)
public class LoginEntity implements Serializable{

    /**
     * auth_code 授权码
     * mchInfos 商户列表
     */
    private String auth_code;
    private List<MerchantInfo> mchInfos;

    @Data
    @Accessors(chain = true)
    public static class MerchantInfo implements Serializable {

        private String merchant_id;
        private String merchant_logo;
        private String merchant_name;
        private String merchant_sn;
    }

}
