/*
 * Shares text, images, music, video and web pages to WeChat through the Tencent open SDK, either
 * into a chat session or onto the timeline. getInstance must run before any send method, because
 * it supplies the context that RegisterWX uses when checkWxApi creates the API on the first send.
 * Each send method first passes checkWxApi, which registers if needed, checks that WeChat is
 * installed (with a toast if not) and rejects a null or empty string. It then wraps a media object
 * in a WXMediaMessage, adds a thumbnail from BitmapUtil, and sends a SendMessageToWX.Req with a
 * time-stamped transaction and a scene taken from Share.WeChatType.
 */
package com.quadaren.service.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.a1328pay.R;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Holds one shared instance. Each getInstance call swaps in the application context of the caller's
 * Activity, so a first registration uses the context of the most recently passed Activity.
 */
public class WeChatControl {

    /**
     * Created lazily by getInstance and then reused, so api and appContext are shared by every
     * caller.
     */
    private static WeChatControl instance;

    /**
     * A null Activity stores a null appContext, which RegisterWX would then pass to createWXAPI.
     */
    public static WeChatControl getInstance(Activity context) {
        if (instance == null) {
            instance = new WeChatControl();
        }

        // The api created by RegisterWX keeps the application context from its first registration.
        // Replacing it here does not re-register it.
        instance.appContext = (context == null) ? null : context.getApplicationContext();
        return instance;
    }

    private Context appContext;
    /**
     * The same id is passed both to createWXAPI and to registerApp.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Stays null until checkWxApi first calls RegisterWX.
     */
    public IWXAPI api = null;

    /**
     * Builds a new API object on every call, with signature checking turned off by the false
     * argument. In this class it is only reached from checkWxApi while api is null.
     */
    public void RegisterWX() {
        api = WXAPIFactory.createWXAPI(appContext,
                APP_ID,
                false);
        api.registerApp(APP_ID);
    }

    /**
     * The text fills both the text object and the message description. A null or empty text makes
     * checkWxApi return false, so nothing is sent.
     */
    public void sendTextMessage(String resText, Share.WeChatType type) {
        if (checkWxApi(resText) == false) {
            return;
        }

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = resText;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = resText;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // A type other than TIMELINE or SESSION, or null, leaves scene at whatever the Req
        // constructor set.
        if (type == Share.WeChatType.TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == Share.WeChatType.SESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * The order matters: registration must come before isWXAppInstalled, because that call needs
     * api. An empty string returns false without a toast. For example, "" with WeChat installed
     * gives false silently, while "hi" without WeChat gives false plus the tip.
     */
    private boolean checkWxApi(String str) {
        if (api == null) {
            RegisterWX();
        }

        boolean ret = api.isWXAppInstalled();
        if (!ret) {
            ToastUtil2.show(R.string.tip_no_weChat);
            return false;
        }

        return !(str == null || str.length() == 0);
    }

    /**
     * The literal "image" always passes the string check, so only the install check can stop an
     * image share.
     */
    public void sendImageMessage(Bitmap bitmap, Share.WeChatType type) {
        if (checkWxApi("image") == false) {
            return;
        }

        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (bitmap != null) {
            msg.thumbData = BitmapUtil.compress(bitmap, 30); // 设置缩略图

            // The bitmap is recycled only after WXImageObject and the thumbnail have been built
            // from it, so the caller must not use it after this call.
            bitmap.recycle();
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        if (type == Share.WeChatType.TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == Share.WeChatType.SESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public void sendMusicMessage(String url, String title, String description, Bitmap bitmap, Share.WeChatType type) {
        // The title is the string that gets checked, so a null or empty title aborts the share
        // even when the URL is set.
        if (checkWxApi(title) == false) {
            return;
        }

        WXMusicObject music = new WXMusicObject();
        music.musicUrl = url;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.thumbData = BitmapUtil.compress(bitmap, 30); // 设置缩略图
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;

        if (type == Share.WeChatType.TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == Share.WeChatType.SESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public void sendVideoMessage(String url, String title, String description, Bitmap bitmap, Share.WeChatType type) {
        if (checkWxApi(title) == false) {
            return;
        }

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;

        // This constructor form sets mediaObject directly, as msg.mediaObject does in the text and
        // image methods.
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.thumbData = BitmapUtil.compress(bitmap, 30); // 设置缩略图
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;

        if (type == Share.WeChatType.TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == Share.WeChatType.SESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * This follows the same steps as the video method. The title gates the send, and the bitmap is
     * consumed as the thumbnail.
     */
    public void sendUrlMessage(String url, String title, String description, Bitmap bitmap, Share.WeChatType type) {
        if (checkWxApi(title) == false) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.thumbData = BitmapUtil.compress(bitmap, 30); // 设置缩略图
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (type == Share.WeChatType.TIMELINE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (type == Share.WeChatType.SESSION) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * Measures the bitmap as a JPEG at quality 100 in whole kilobytes, using integer division.
     * Above 32 KB, it divides each side by sqrt(len/30), so the area shrinks by about len/30. For
     * example, len 120 gives a divisor of 2, so 800x600 becomes 400x300.
     */
    private byte[] checkThumb(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

        int len = os.toByteArray().length / 1024;
        Bitmap bmp = bitmap;
        if (len > 32) {
            bmp = BitmapUtil.resizeBitmap(
                    bitmap,
                    (int) (bitmap.getWidth() / Math.sqrt(len / 30.0)),
                    (int) (bitmap.getHeight() / Math.sqrt(len / 30.0)));
        }

        return ShareUtil.bmpToByteArray(bmp, true);
    }

    /**
     * Joins the prefix to the current millisecond count, for example "img" followed by the digits.
     * A null prefix gives the digits alone. Two calls with the same prefix in the same millisecond
     * produce the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }
}
