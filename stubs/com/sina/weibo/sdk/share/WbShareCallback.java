package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Weibo SDK's share outcome listener (see WbSdk).
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
