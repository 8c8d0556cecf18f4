/*
 * Carries one home board item: title, image and url, with status, priority, tenant and merchant
 * ids, creation and change times, a deleted flag and a version number.
 */
package com.quadaren.smartpay.entity2.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true setters return this, and the primitive boolean deleted gets isDeleted rather
 * than getDeleted.
 */
@Data
@Accessors(chain = true)
public class HomeBoardEntity {
    /**
     * id.
     */
    private String id;
    /**
     * title.
     */
    private String title;
    /**
     * image.
     */
    private String image;
    /**
     * url.
     */
    private String url;
    /**
     * status. 状态
     */
    private int status;
    /**
     * priority. 优先级
     */
    private int priority;
    /**
     * tenant_id.
     */
    private String tenant_id;
    /**
     * merchant_id.
     */
    private String merchant_id;
    /**
     * 创建时间
     */
    private long ctime;
    /**
     * 修改时间
     */
    private long mtime;
    /**
     * 是否删除.
     */
    private boolean deleted;
    /**
     * 版本.
     */
    private int version;

}
