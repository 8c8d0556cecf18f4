/*
 * Static handlers that a WebView JavaScript bridge calls to exchange session data with the page
 * and to drive native screens. init answers a list of requested keys with a User object. startPage
 * and header change the URL, title and NavigationBar of the current WebViewActivity. camera and
 * stores open a native screen through RouterManager, wait on RxBus for the result event, and reply
 * through the JsCallback. Several handlers cast ActivityStack's current activity to
 * WebViewActivity, so they expect that activity to be on top.
 */
package com.quadaren.smartpay.plugin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quadaren.service.event.ScanCodeEvent;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.JsCallback;
import com.quadaren.smartpay.JsPlugin;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity.plugin.CallBackEntity;
import com.quadaren.smartpay.entity.plugin.Navigation;
import com.quadaren.smartpay.entity.plugin.StoreData;
import com.quadaren.smartpay.entity.plugin.User;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.webview.webview.WebViewActivity;
import com.quadaren.util.app.ActivityStack;
import com.brisatix.upay.util.StringUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class StartPagePlugin implements JsPlugin {

    /**
     * Keys a page may list in the init "query" array; each recognised key fills one User field.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_STORE_ID = "store_id";
    public static final String KEY_STORE_IDS = "store_ids";
    public static final String KEY_MERCHANT_ID = "merchant_id";
    public static final String KEY_ROLE = "role";
    public static final String KEY_START_PRINT_FIRST ="start_print_first";

    /**
     * Navigation type value that makes header() switch the title icon on.
     */
    public static final String TYPE_SELECT_STORE = "select_store";

    /**
     * Fills a User with one field per recognised key in args.query and responds with it inside a
     * CallBackEntity. Unknown keys are ignored, and a missing or empty query produces no response.
     * For example, query ["token","role"] sets token and role and removes "role" from the
     * exclusion list, so the JSON omits only start_print_first.
     */
    public static void init(final WebView webView, JSONObject args, final JsCallback callback) {
        int storeNum = SettingsPreferences.getInstance().getLoginStoreNum();

        JSONArray query = args.optJSONArray("query");
        if (query != null && query.length() > 0) {
            SessionEntity sessionEntity = ApplicationEx.getInstance().getSessionEntity();
            CallBackEntity<User> callBackEntity = new CallBackEntity<>();
            User user = new User();
            // role and start_print_first are excluded from the JSON unless the page asked for
            // them; each of their cases removes its key from this list.
            List<String> notInfluenceList = new ArrayList<String>();
            notInfluenceList.add(KEY_ROLE);
            notInfluenceList.add(KEY_START_PRINT_FIRST);
            for (int i = 0; i < query.length(); i++) {
                String key = query.optString(i);
                switch (key) {
                    case KEY_TOKEN:
                        user.setToken(SettingsPreferences.getInstance().getToken());
                        break;
                    case KEY_STORE_ID:
                        user.setStore_id(sessionEntity.getStore_id());
                        break;
                    case KEY_STORE_IDS:
                        // With more than one login store, init does not return the ids. The
                        // activity either sends its callback now or is flagged to send it when the
                        // stores are ready. init then returns without responding, so fields
                        // gathered for earlier keys are not sent.
                        if (storeNum > 1) {
                            WebViewActivity webViewActivity = (WebViewActivity) ActivityStack.getInstance().currentActivity();
                            if ((webViewActivity).isCallbackReady()) {
                                webViewActivity.sendCallback();
                            } else {
                                webViewActivity.setWaitingForStores(true);
                            }

                            return;
                        } else {
                            // Reached for any store count of 1 or less; the list holds only the
                            // session's store id.
                            user.setStore_ids(Collections.singletonList(sessionEntity.getStore_id()));
                        }
                        break;
                    case KEY_MERCHANT_ID:
                        user.setMerchant_id(sessionEntity.getMerchant_id());
                        break;
                    case KEY_ROLE:
                        user.setRole(StoreRoleUtil.roleCodeFromIds(sessionEntity.getRole_ids()));
                        notInfluenceList.remove(KEY_ROLE);
                        break;
                    case KEY_START_PRINT_FIRST:
                        // Reads the flag with default true and clears it after a true read, so
                        // only the first request after it is set sees true.
                        boolean isStartPrintFirst = SettingsPreferences.getInstance().isStartPrintFirst(true);
                        user.setStart_print_first(isStartPrintFirst);
                        notInfluenceList.remove(KEY_START_PRINT_FIRST);
                        if(isStartPrintFirst){
                            //只有为true，才修改偏好设置中的值
                            SettingsPreferences.getInstance().setStartPrintFirst(false);
                        }
                        break;
                    default:
                        break;
                }
            }
            callBackEntity.setData(user);
            callback.respond(GsonUtil.toJsonExcluding(callBackEntity, notInfluenceList));
        }
    }

    /**
     * Makes the url end with "/" and appends "#" plus entry when entry is non-empty. For example,
     * url "a/b" with entry "pay" loads "a/b/#pay". The title goes to the current WebViewActivity,
     * and the callback is not used.
     */
    public static void startPage(final WebView webView, JSONObject args, final JsCallback callback) {
        String title = args.optString("title");
        String url = args.optString("url");
        if (!url.endsWith("/")) {
            url = url.concat("/");
        }

        if (StringUtil.isNotEmpty(args.optString("entry"))) {
            url = url.concat("#" + args.optString("entry"));
        }

        ((WebViewActivity) ActivityStack.getInstance().currentActivity()).setTitle(title);
        webView.loadUrl(url);
    }

    /**
     * Parses the whole args object into Navigation and applies it to the current activity's
     * NavigationBar. The title icon is on only when type equals select_store; a null or empty type
     * turns it off. Center text and center color are applied only when non-empty, and
     * Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    public static void header(final WebView webView, JSONObject args, final JsCallback callback) {
        Navigation navigation = GsonUtil.fromJson3(args.toString(), Navigation.class);

        WebViewActivity webViewActivity = (WebViewActivity) ActivityStack.getInstance().currentActivity();
        NavigationBar navigationBar = webViewActivity.getNavigationBar();

        String type = navigation.getType();

        if(StringUtils.isNotEmpty(type)){
            if(type.equals(TYPE_SELECT_STORE)){
                webViewActivity.onTitleIconChanged(true);
            } else {
                webViewActivity.onTitleIconChanged(false);
            }
        } else {
            webViewActivity.onTitleIconChanged(false);
        }

        if (navigation.getCenter() != null) {
            if (StringUtil.isNotEmpty(navigation.getCenter().getText())) {
                navigationBar.setTitleText(navigation.getCenter().getText());
            }
            if (StringUtils.isNotEmpty(navigation.getCenter().getColor())) {
                navigationBar.setTitleTextColor(Color.parseColor(navigation.getCenter().getColor()));
            }
        }

        // When there is no right item, the right text is cleared rather than left from an earlier
        // page.
        if (navigation.getRight() != null) {
            navigationBar.setRightText(navigation.getRight().getText());
            if (!( "partnerflavor".equals("partnerflavor"))){
                if (StringUtils.isNotEmpty(navigation.getRight().getColor())){
                    navigationBar.setRightTextColor(Color.parseColor(navigation.getRight().getColor()));
                }
            }
        } else {
            navigationBar.setRightText("");
        }

        // noborderBottom true hides the divider under the bar; false shows it.
        navigationBar.setDividerLineVisibility(navigation.isNoborderBottom() ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the native scan screen with the title and tip text, then waits for a ScanCodeEvent on
     * RxBus. A non-empty qr_code is returned as data. An empty qr_code sets status 1 with no data.
     * A stream error sets status 1 and the error text.
     */
    public static void camera(final WebView webView, JSONObject args, final JsCallback callback) {
        Context context = webView.getContext();

        String title = args.optString("title");
        String tipText = args.optString("tipText");

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tipText", tipText);
        RouterManager.getInstance().navigationNative("/page/scanCode",bundle);

        final CallBackEntity<ScanCodeEvent> callBackEntity = new CallBackEntity<>();

        Disposable disposable = RxBus.getInstance().subscribe2(ScanCodeEvent.class, new Consumer<ScanCodeEvent>() {
            @Override
            public void accept(ScanCodeEvent scanCodeEvent) {
                if(StringUtil.isNotEmpty(scanCodeEvent.getQr_code())) {
                    callBackEntity.setData(scanCodeEvent);
                } else {
                    callBackEntity.setStatus(1);
                }
                callback.respond(GsonUtil.toJson3(callBackEntity));

                // Releases what was registered under this context through addDisposable below,
                // after the reply has been sent.
                RxBus.getInstance().dispose4(context);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBackEntity.setStatus(1);
                callBackEntity.setError(throwable.toString());
                callback.respond(GsonUtil.toJson3(callBackEntity));

                RxBus.getInstance().dispose4(context);
            }
        });

        // The subscription is keyed by the WebView's context, the same key that dispose4 receives
        // in both consumers.
        RxBus.getInstance().addDisposable(context, disposable);
    }

    /**
     * With exactly one login store, answers at once with the session's store id and name, without
     * leaving the page. Otherwise opens the store picker with request code 2 and waits on RxBus
     * for a StoreData event. It replies with that data, or with status 1 and the error text.
     */
    public static void stores(final WebView webView, JSONObject args, final JsCallback callback) {
        final CallBackEntity<StoreData> callBackEntity = new CallBackEntity<>();
        int storeNum = SettingsPreferences.getInstance().getLoginStoreNum();
        if (storeNum == 1) {
            SessionEntity sessionEntity = ApplicationEx.getInstance().getSessionEntity();
            StoreData storeData = new StoreData();
            storeData.setStore_id(sessionEntity.getStore_id());
            storeData.setStore_name(sessionEntity.getStore_name());

            callBackEntity.setData(storeData);
            callback.respond(GsonUtil.toJson3(callBackEntity));

            return;
        }

        Context context = webView.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("store_request_code", 2);
        RouterManager.getInstance().navigationNative("/store/select", bundle);

        Disposable disposable = RxBus.getInstance().subscribe2(StoreData.class, new Consumer<StoreData>() {
            @Override
            public void accept(StoreData storeData) {
                callBackEntity.setData(storeData);
                callback.respond(GsonUtil.toJson3(callBackEntity));

                RxBus.getInstance().dispose4(context);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBackEntity.setStatus(1);
                callBackEntity.setError(throwable.toString());
                callback.respond(GsonUtil.toJson3(callBackEntity));

                RxBus.getInstance().dispose4(context);
            }
        });

        RxBus.getInstance().addDisposable(context, disposable);
    }
}
