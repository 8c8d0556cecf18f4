/*
 * Carries the fields of one share request, with Lombok generating getters, chainable setters,
 * equals, hashCode and toString, and maps the raw type string onto the Type enum.
 */
package com.quadaren.service.share;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 分享
 */
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class Share {

    @Setter
    @Getter
    private String type;

    @Setter
    @Getter
    private String text;

    @Setter
    @Getter
    private String image;

    @Setter
    @Getter
    private String url;

    @Setter
    @Getter
    private String title;

    @Setter
    @Getter
    private String desc;

    @Setter
    @Getter
    private String thumbData;

    /**
     * 微信分享类型
     */
    public enum WeChatType {
        SESSION,    // 聊天界面
        TIMELINE,   // 朋友圈
        FAVORITE    // 收藏
    }

    public enum Type {
        TEXT,
        IMAGE,
        AUDIO,
        VIDEO,
        URL
    }

    /**
     * The lowercase strings map to their Type, and any other string falls back to TEXT. A null
     * type throws NullPointerException, because a switch on a String cannot take null.
     */
    public Type getShareType(){
        switch (type){
            case "text":
                return Type.TEXT;
            case "image":
                return Type.IMAGE;
            case "audio":
                return Type.AUDIO;
            case "video":
                return Type.VIDEO;
            case "url":
                return Type.URL;
            default:
                return Type.TEXT;
        }
    }
}
