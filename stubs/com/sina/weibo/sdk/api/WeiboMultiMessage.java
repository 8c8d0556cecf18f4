package com.sina.weibo.sdk.api;

import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's message (see com.sina.weibo.sdk.WbSdk): a text, a picture and a
 * media part, each optional.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;

    public void writeTo(Intent intent) {
        if (textObject != null) {
            intent.putExtra("_weibo_message_text", textObject.text);
        }
        if (imageObject != null) {
            intent.putExtra("_weibo_message_image", imageObject.imageData);
        }
        if (mediaObject != null) {
            intent.putExtra("_weibo_message_media_url", mediaObject.actionUrl)
                    .putExtra("_weibo_message_media_title", mediaObject.title);
        }
    }
}
