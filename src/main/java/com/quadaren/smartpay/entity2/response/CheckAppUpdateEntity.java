/*
 * Holds an app version check result: platform, version, system, status, update flags, target URL
 * and dialog text.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The int flags default to 0 when unset; chained setters return this.
 */
@Data
@Accessors(chain = true)
public class CheckAppUpdateEntity {

    /**
     * 平台
     */
    private int platform;

    /**
     * APP版本号
     */
    private String app_version;

    /**
     * 系统类型
     */
    private int app_system;

    /**
     * APP状态
     */
    private int app_status;

    /**
     * 是否需要更新
     */
    private int is_need_update;

    /**
     * 跳转URL
     */
    private String update_url;

    /**
     * 是否强制更新
     */
    private int must_up;

    /**
     * 版本更新弹框标题
     */
    private String desc_title;

    /**
     * 版本更新描述
     */
    private String client_dsc;

    /**
     * Stays null until set.
     */
    private String id;
}
