package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's web page part (see com.sina.weibo.sdk.WbSdk).
 */
public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
