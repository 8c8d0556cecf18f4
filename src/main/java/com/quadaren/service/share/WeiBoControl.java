/*
 * Shares text, images and web pages to Weibo through the Sina Weibo SDK, starting client SSO
 * authorization when no valid token is stored. One shared instance installs the SDK once, using
 * the Activity passed on first creation, and each getInstance call swaps in the current Activity.
 * Every send goes through checkWbSDK: it rebuilds the share handler when the Activity changed,
 * checks that the Weibo app is installed, reads the stored token and registers once. If the token
 * is invalid, it starts SSO and drops the send. The host Activity must forward onActivityResult
 * and onNewIntent so that the authorization token is saved and the share outcome is shown.
 */
package com.quadaren.service.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.a1328pay.R;
import com.quadaren.smartpay.ToastUtil2;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

public class WeiBoControl {
    private static WeiBoControl instance;

    /**
     * Passed with REDIRECT_URL and SCOPE into the AuthInfo that the constructor gives to
     * WbSdk.install.
     */
    private final String APP_KEY = "YOUR_WEIBO_APP_KEY"; // 应用的APP_KEY
    /**
     * 回调
     */
    private final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html"; // 应用的回调页
    private final String SCOPE = "email," +
            "direct_messages_read," +
            "direct_messages_write," +
            "friendships_groups_read," +
            "friendships_groups_write," +
            "statuses_to_me_read," +
            "follow_app_official_microblog," +
            "invitation_write"; // 应用申请的高级权限

    /**
     * Stays null until authorizeSso runs; until then, onActivityResult ignores every result.
     */
    private SsoHandler mSsoHandler = null;
    /**
     * Tied to the Activity recorded in shareActivity. checkWbSDK compares the two by reference and
     * rebuilds the handler when they differ.
     */
    private WbShareHandler wbShareHandler = null;
    private Activity shareActivity = null;

    /**
     * Reset whenever a new share handler is built, so registerApp runs once per handler.
     */
    private boolean isRegister = false;
    /**
     * 微博授权 Token
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * WbSdk.install runs only in the constructor, so later Activities change context but never
     * reinstall the SDK.
     */
    public static WeiBoControl getInstance(Activity context) {
        if (instance == null) {
            instance = new WeiBoControl(context);
        }

        instance.context = context;
        return instance;
    }

    private Activity context;


    private WeiBoControl(Activity context) {
        this.context = context;
        WbSdk.install(context, new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE));
    }

    /**
     * Each call replaces the previous handler, so onActivityResult forwards results to the most
     * recent authorization.
     */
    public void authorizeSso() {
        mSsoHandler = new SsoHandler(context);
        // SSO 授权, 仅客户端
        mSsoHandler.authorizeClientSso(new AuthListener());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Instrumented
    public void onNewIntent(Intent intent) {
        // Hands the intent to the GrowingIO agent before any share result is handled.
        VdsAgent.onNewIntent(this, intent);
        // Without a prior share attempt, the handler is null and the intent is ignored.
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(intent, new WbShareCallback() {
                @Override
                public void onWbShareSuccess() {
                    ToastUtil2.show("分享成功");
                }

                @Override
                public void onWbShareCancel() {
                    ToastUtil2.show("分享取消");
                }

                @Override
                public void onWbShareFail() {
                    ToastUtil2.show("分享失败");
                }
            });
        }
    }

    /**
     * Each page gets a fresh GUID as identify. The same bitmap serves as the page thumbnail and is
     * also passed on, so sendMultiMessage adds it as an image object too. The SDK checks happen
     * only after the page object is built.
     */
    public void sendUrlMessage(String msgText, String title, Bitmap bitmap, String description, String url) {
        WebpageObject webpage = new WebpageObject();
        webpage.identify = Utility.generateGUID();
        webpage.title = title;
        webpage.description = description;
        if (bitmap != null) {
            webpage.setThumbImage(bitmap);
        }
        webpage.actionUrl = url;
        webpage.defaultText = msgText;

        sendMultiMessage(msgText, title, url, bitmap, webpage);
    }

    public void sendTextMessage(String text, String title, String url) {
        if (checkWbSDK() == false) {
            return;
        }

        TextObject textObject = new TextObject();
        textObject.text = text;
        textObject.title = title;
        textObject.actionUrl = url;

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;

        // The text object carries title and actionUrl beside the text, with no image or media.
        wbShareHandler.shareMessage(weiboMessage, false);
    }

    public void sendImageMessage(String text, String title, String url, Bitmap bitmap) {
        if (checkWbSDK() == false) {
            return;
        }

        // 初始化 ImageObject
        ImageObject imageObject = new ImageObject();
        // Only the bitmap reaches the message; text, title and url are not added.
        imageObject.setImageObject(bitmap);

        // 用 ImageObject 对象初始化一个 WeiboMultiMessage 对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = imageObject;

        // 发送消息
        wbShareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * A null text leaves out the text object, and a null bitmap leaves out the image object. The
     * media object goes in as given.
     */
    public void sendMultiMessage(String text, String title, String url, Bitmap bitmap, BaseMediaObject mediaObject) {
        if (checkWbSDK() == false) {
            return;
        }

        // 初始化 WeiboMultiMessage 对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        if (text != null) {
            // 初始化 TextObject
            TextObject textObject = new TextObject();
            textObject.text = text;
            textObject.title = title;
            textObject.actionUrl = url;
            weiboMessage.textObject = textObject;
        }

        // 初始化 ImageObject
        if (bitmap != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            weiboMessage.imageObject = imageObject;
        }

        // 初始化其他 media 对象
        if (mediaObject != null) {
            weiboMessage.mediaObject = mediaObject;
        }

        weiboMessage.mediaObject = mediaObject;
        wbShareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Example: a share from Activity A and then one from Activity B differ by reference, so B gets
     * a new handler and registerApp runs again. The install check comes before the token read, so
     * no authorization starts when the app is missing.
     */
    private boolean checkWbSDK() {
        if (wbShareHandler == null || shareActivity != context) {
            wbShareHandler = new WbShareHandler(context);
            shareActivity = context;
            isRegister = false;
        }

        if (wbShareHandler.isWbAppInstalled() == false) {
            ToastUtil2.show(R.string.tip_no_weiBo);
            return false;

        }

        // Any invalid stored token starts client SSO and returns false. The caller's message is
        // not queued, so the user must share again once authorization has finished.
        mAccessToken = AccessTokenKeeper.readAccessToken(context);
        if (mAccessToken.isSessionValid() == false) {
            ToastUtil2.show("正在授权");
            authorizeSso();
            return false;
        }

        // registerApp runs at most once per share handler, and only after the install and token checks
        // pass.
        if (isRegister == false) {
            isRegister = true;
            wbShareHandler.registerApp();
        }

        return true;
    }

    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            // Posting to the main looper means the token is assigned, saved and toasted on the UI
            // thread. Only a session-valid token is written, using whichever Activity is current
            // when the post runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = oauth2AccessToken;
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token
                        AccessTokenKeeper.writeAccessToken(context, mAccessToken);
                        ToastUtil2.show("授权成功");
                    }
                }
            });
        }

        @Override
        public void cancel() {
            ToastUtil2.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // Shows the SDK's own error text for the failed authorization; the stored token is
            // left unchanged.
            ToastUtil2.show(errorMessage.getErrorMessage());
        }
    }

}
