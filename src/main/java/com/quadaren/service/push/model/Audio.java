/*
 * Serializable data holder for one audio item: its text, file, url and type strings, a refresh
 * flag and two long values, merge and amountKey, each read and written through plain getters and
 * setters. The string constants give the Chinese uppercase numeral characters for the digits zero
 * to nine, the units ten, hundred, thousand and ten thousand, the decimal point and the yuan unit,
 * plus two plain ASCII tags.
 */
package com.quadaren.service.push.model;

import java.io.Serializable;

public class Audio implements Serializable {
    /**
     * 零
     */
    public static final String ZERO ="零";
    /**
     * 壹
     */
    public static final String ONE ="壹";
    /**
     * 貮
     */
    public static final String TWO ="貮";
    /**
     * 叁
     */
    public static final String THREE ="叁";
    /**
     * 肆
     */
    public static final String FOUR ="肆";
    /**
     * 伍
     */
    public static final String FIVE ="伍";
    /**
     * 陆
     */
    public static final String SIX ="陆";
    /**
     * 柒
     */
    public static final String SEVEN ="柒";
    /**
     * 捌
     */
    public static final String EIGHT ="捌";
    /**
     * 玖
     */
    public static final String NINE ="玖";
    /**
     * 拾
     */
    public static final String TEN ="拾";
    /**
     * 佰
     */
    public static final String HUNDRED ="佰";
    /**
     * 仟
     */
    public static final String THOUSAND ="仟";
    /**
     * 万
     */
    public static final String TEN_THOUSAND ="万";
    /**
     * 点
     */
    public static final String DOT ="点";
    /**
     * 元
     */
    public static final String YUAN ="元";

    /**
     * Lowercase ASCII tags kept apart from the numeral characters above.
     */
    public static final String SUCC ="succ";
    public static final String PRE ="pre";

    private String text;
    private String file;
    private String url;
    private String type;
    /**
     * Defaults to false until set.
     */
    private boolean refresh;
    /**
     * Both long fields default to 0 when never set.
     */
    private long merge;
    private long amountKey ;


    public long getMerge() {
        return merge;
    }

    public void setMerge(long merge) {
        this.merge = merge;
    }

    public long getAmountKey() {
        return amountKey;
    }

    public void setAmountKey(long amountKey) {
        this.amountKey = amountKey;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
