package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's text part (see com.sina.weibo.sdk.WbSdk).
 */
public class TextObject extends BaseMediaObject {
    public String text;
}
