package com.quadaren.smartpay.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.smartpay.ui.my.store.StoreSelectActivity;
import com.quadaren.smartpay.webview.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An H5 page's jsbridge prompt reaches StartPagePlugin.init through the page's WebChromeClient. */
@RunWith(RobolectricTestRunner.class)
public class StartPagePluginTest {

    @Before
    public void setUp() {
        // the picker test counts the seed's stores; a test before may have added one
        StandInServer.state().reset();
    }

    @Test
    public void initAnswersTheSessionStore() {
        StoreInfoEntity store = StandInLogin.ownerAtStore(0);
        RouterManager.getInstance().navigationWebView("merchant/index.html", "门店");
        WebViewActivity activity = Screens.started(WebViewActivity.class);
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("merchant/index.html"));

        boolean handled = shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "",
                "jsbridge://StartPagePlugin&7/init?{\"query\":[\"store_id\"]}", "", new JsPromptResult(result -> { }));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handled);
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:HemaJSBridge.onComplete('7', "));
        assertTrue(js, js.contains("\"store_id\":\"" + store.getId() + "\""));
    }

    @Test
    public void promptWithoutCallbackIdIsHandled() {
        StandInLogin.ownerAtStore(0);
        RouterManager.getInstance().navigationWebView("merchant/index.html", "门店");
        WebView webView = Screens.started(WebViewActivity.class).findViewById(R.id.webview);

        boolean handled = shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "",
                "jsbridge://StartPagePlugin/init?{}", "", new JsPromptResult(result -> { }));

        assertTrue(handled);
    }

    @Test
    public void storesAnswersTheStoreChosenInThePicker() {
        StoreInfoEntity store = StandInLogin.ownerAtStore(1);
        SettingsPreferences.getInstance().setLoginStoreNum(2);
        RouterManager.getInstance().navigationWebView("merchant/index.html", "门店");
        WebView webView = Screens.started(WebViewActivity.class).findViewById(R.id.webview);

        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "",
                "jsbridge://StartPagePlugin&8/stores?{}", "", new JsPromptResult(result -> { }));
        StoreSelectActivity select = Screens.started(StoreSelectActivity.class);
        Screens.rows(select.findViewById(R.id.rvStore), 2);
        Screens.clickRow(select.findViewById(R.id.rvStore), store.getName());

        Screens.await(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:HemaJSBridge.onComplete('8', "));
        assertTrue(js, js.contains("\"store_id\":\"" + store.getId() + "\""));
    }
}
