/*
 * Shows a web page whose URL comes from the launching intent, loading it either through a Sonic
 * session or directly in the WebView, and keeps the navigation-bar title in step with the page or
 * with a store picker. When the store title is on, the store list is fetched at most once (guarded
 * by storesRequested). The result is kept in header and callbackStatus. The page gets it through a
 * HeaderPlugin callback only once waitingForStores is true. initData must run first, because it
 * resolves url and creates header and storeIds, which every later store step uses.
 */
package com.quadaren.smartpay.webview.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.base.HemaActivity;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.WebViewBinding;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.entity.plugin.Header;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.plugin.HeaderPlugin;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.webview.HemaWebViewClient;
import com.quadaren.smartpay.webview.SonicClient;
import com.quadaren.smartpay.webview.SonicConnection;
import com.quadaren.smartpay.webview.SonicRuntimeImpl;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 1.提供webview，用于展示网页
 * 2.从服务端api或者h5中获取标题、是否加载等配置信息，动态更新标题等view
 */
@Route(path = "/webview/main")
public class WebViewActivity extends HemaActivity<WebViewBinding, WebViewPresenterImpl, WebViewInteractorImpl,
        WebViewRouterImpl> implements HemaWebViewClient.WebViewClientListener, WebViewContract.WebViewView {

    /**
     * These modes pick how setupSonic builds its session; MODE_OFF skips Sonic, leaves sonicClient
     * null and loads the URL straight into the WebView.
     */
    public static final int MODE_OFF = 0; // sonic 关闭
    public static final int MODE_DEFAULT = 1; // sonic 默认模式
    public static final int MODE_CACHE = 2; // 不读取本地缓存，使用自定义连接
    private int sonicMode;
    private String url;
    private String title;
    private String initialTitle;
    private boolean titleIcon; // 标题是否显示门店选择
    private String rightText;
    /**
     * Id of the single or picked store; when a pick returns a blank id, the header falls back to
     * the whole storeIds list.
     */
    private String storeId;
    /**
     * Seeded from the login store count in initStoreTitle and replaced by the response total; a
     * value of 1 skips the network request, and above 1 enables the store picker.
     */
    private int storeCount;
    /**
     * Carries the store ids handed to the page by HeaderPlugin; filled by requestStores or by a
     * store pick.
     */
    private Header header;
    /**
     * Ids gathered from the store list response, sent when all stores apply.
     */
    private List<String> storeIds;
    private String storeName = "";

    private HemaWebViewClient webClient;
    /**
     * Stays null when Sonic is off or its session cannot be created; setupSonic and the refresh
     * handler branch on this.
     */
    private SonicClient sonicClient = null;
    private SonicSession sonicSession;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        mViewBinding.progressBar.setProgressDrawable(SkinManager.getInstance().getDrawable(R.drawable.progress_webview));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra("param_url");
        initialTitle = title = intent.getStringExtra("param_title");
        titleIcon = intent.getBooleanExtra("param_title_icon", false);
        rightText = intent.getStringExtra("param_right_text");
        sonicMode = MODE_DEFAULT;

        // url为空时无法加载，关闭当前Activity
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        } else if (!url.startsWith("http") && !url.startsWith("file:///android_asset/")) { // 相对路径拼接服务器根地址
            // A relative path such as "/pay/index.html" becomes the web server address followed by
            // that path; anything starting with "http" (so https too) or the asset prefix is kept
            // as is.
            url = ServerConfig.getWebServerAddress() + url;
        }

        header = new Header();
        storeIds = new ArrayList<>();
        //设置门店信息
        if (titleIcon) {
            // 将请求的标识置为true，避免onTitleIconChanged()方法中再次请求
            storesRequested = true;
            // Runs before requestStores so that storeCount from settings is known; with a count of
            // 1 the request is answered locally without a network call.
            initStoreTitle();
            requestStores();
        } else {
            navigationBar.setTitleText(initialTitle);
        }
        // sonic配置————初次加载时该方法会进入
        setupSonic(intent);
    }


    private void initStoreTitle() {
        storeCount = settingsPreferences.getLoginStoreNum();
        if (storeCount > 1) {
            navigationBar.setCenterIconVisibility(View.VISIBLE);
            navigationBar.setTitleText(R.string.all_store);
        } else {
            //本地有默认门店则显示默认门店，没有的话则显示网页中的title
            storeName = sessionEntity.getStore_name();
            storeId = sessionEntity.getStore_id();
            if (StringUtil2.isBlank(storeName)) {
                navigationBar.setTitleText(title);
            } else {
                navigationBar.setTitleText(storeName);
            }
        }
    }

    /**
     * Builds the Sonic session, or the plain fallback, and starts the load; expects url to be
     * already resolved.
     */
    private void setupSonic(Intent intent){
        // The engine is created once and reused by later calls.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()),
                    new SonicConfig.Builder().build());
        }

        if (sonicMode != MODE_OFF) {
            SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
            // In cache mode the interceptor reports no local cache for the URL and every
            // connection is made through SonicConnection.
            if (MODE_CACHE == sonicMode) {
                //cache模式
                builder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null;  //表示本地没有此url的缓存
                    }
                });
                builder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new SonicConnection(mActivity, session, intent);
                    }
                });
            }
            //创建sonic会话
            sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
            // Without a session the page loads through a plain HemaWebViewClient with no listener
            // set, so this activity receives no client callbacks on that path.
            if (null == sonicSession) {
                //如果sonic会话创建失败,则执行正常的流程。
                try {
                    mViewBinding.webView.setWebViewClient(new HemaWebViewClient(this, mViewBinding.webView, mViewBinding.progressBar));
                    mViewBinding.webView.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Assigning inside the call stores the client in the field, so the check below
                // takes the Sonic path.
                sonicSession.bindClient(sonicClient = new SonicClient());
            }
        }

        // 创建WebViewClient并加载网页
        webClient = new HemaWebViewClient(this, mViewBinding.webView, sonicClient, sonicSession, mViewBinding.progressBar, intent);
        // 把WebViewActivity关联到client
        webClient.setListener(this);
        mViewBinding.webView.setWebViewClient(webClient);
        // With Sonic, clientReady lets the session feed the page into the WebView instead of a
        // direct loadUrl.
        if (sonicClient != null) {
            sonicClient.setWebView(mViewBinding.webView);
            sonicClient.clientReady();
        } else { //未使用sonic，直接加载url
            mViewBinding.webView.loadUrl(url);
        }
    }

    @Override
    @OnClick(R.id.btn_refresh)
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Marks the reload so the next onPageReady hides the loading overlay.
                pendingReload = true;
                if (sonicClient != null) {
                    sonicClient.clearHistory();
                }
                if (mViewBinding.webView != null) {
                    mViewBinding.webView.clearHistory();
                    mViewBinding.webView.reload();
                }
                // Retries the store request only if it was never started and the store title is
                // on.
                if (titleIcon && !storesRequested) {
                    storesRequested = true;
                    requestStores();
                }
                break;
        }
    }

    /**
     * 页面加载完成，刷新后重新显示webview
     */
    @Override
    public void onPageReady() {
        // Acts only after a refresh; other page-ready events leave the view as it is.
        if (pendingReload) {
            pendingReload = false;
            hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // The Sonic session is destroyed before the WebView it feeds is torn down.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        // 退出时释放webview
        releaseWebView();
        super.onDestroy();
    }

    public void releaseWebView() {
        if (mViewBinding.webView != null) {
            // The WebView is detached from its parent and has JavaScript turned off before
            // destroy, so no script runs during teardown.
            ViewParent parent = mViewBinding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewBinding.webView);
            }
            mViewBinding.webView.stopLoading();
            mViewBinding.webView.getSettings().setJavaScriptEnabled(false);
            mViewBinding.webView.clearHistory();
            mViewBinding.webView.clearView();
            mViewBinding.webView.removeAllViews();
            mViewBinding.webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history unless the title is one of the two fixed titles checked
        // below, in which case the screen closes even with history left.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.getUrl();
            //点击"储值"，无论是否返回至上一个h5，都关闭。
            if (!"储值".equals(title) && !"储值，从未那么简单".equals(title)) {
                // Turning off the store title means the next page title reported through setTitle
                // is shown as is.
                titleIcon = false;
                mViewBinding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick() {
        // Same rule as onBackPressed, but closes with finish instead of the default back handling.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.getUrl();
            //点击"储值"，无论是否返回至上一个h5，都关闭。
            if (!"储值".equals(title) && !"储值，从未那么简单".equals(title)) {
                titleIcon = false;
                mViewBinding.webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onTitleClick() {
        // 多门店，再通知H5改变门店
        if (storeCount > 1 && titleIcon) {
            Bundle bundle = new Bundle();
            bundle.putInt("store_request_code", 1);
            // The request code 9010 is the one onActivityResult matches to read the picked store.
            RouterManager.getInstance().navigationNative("/store/select", bundle, mActivity, 9010);
        } else {
            HeaderPlugin.execJavascript(mViewBinding.webView, HeaderPlugin.HeaderType.CENTER, 0, null);
        }
    }

    @Override
    public void onRightClick() {
        HeaderPlugin.execJavascript(mViewBinding.webView, HeaderPlugin.HeaderType.RIGHT, 0, null);
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * 请求标题回调时
     */
    public void setTitle(String title) {
        // The title is always kept, so onTitleIconChanged(false) can later restore it even if the
        // store title hides it now.
        this.title = title;
        // 未显示门店选择时，直接显示网页回传的标题
        if (!titleIcon) {
            navigationBar.setTitleText(title);
            navigationBar.setCenterIconVisibility(View.GONE);
        }
    }

    // 切换标题是否显示门店选择
    public void onTitleIconChanged(boolean titleIcon) {
        this.titleIcon = titleIcon;
        // 不显示门店选择信息
        if (!titleIcon) {
            navigationBar.setTitleText(title);
            navigationBar.setCenterIconVisibility(View.GONE);
        } else {
            initStoreTitle();
            if (!this.storesRequested) {
                storesRequested = true;
                requestStores();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the title and header unchanged.
        if (data == null) return;
        if (requestCode == 9010) {
            storeName = data.getStringExtra("store_name");
            storeId = data.getStringExtra("store_id");
            navigationBar.setTitleText(storeName);
            //传门店id到js进行门店化
            if (StringUtil2.isNotBlank(storeId)) {
                header.setStore_ids(Collections.singletonList(storeId));
            } else {
                header.setStore_ids(storeIds);
            }
            HeaderPlugin.execJavascript(mViewBinding.webView, HeaderPlugin.HeaderType.CENTER, 0, header);
        }
    }

    /**
     * Written by requestStores as CALLBACK_OK or CALLBACK_FAILED and read by isCallbackReady and
     * sendCallback.
     */
    private int callbackStatus = -1; // 有效值：-1,0,1；其中-1表示未定义

    /**
     * 获取门店列表的id，并将其放入header中
     */
    public void requestStores() {
        // With exactly one known store no request is made; the known store is reported as the result.
        if (storeCount == 1) {
            // A blank stored id leaves header store ids unset, yet the status is still
            // CALLBACK_OK.
            if (StringUtil2.isNotBlank(storeId)) {
                header.setStore_ids(Collections.singletonList(storeId));
            }
            callbackStatus = CALLBACK_OK;
            if (waitingForStores) {
                sendCallback();
            }
            return;
        }
        // One page of at most 100 stores is fetched, while storeCount takes the response total, so
        // a total of 150 yields 150 as the count but 100 ids.
        StoresRequest request = new StoresRequest().setPage(1).setPage_size(100);
        StoreManager.getInstance().listStores(ReflectUtils.toMap(request), new BaseObserver() {
            @Override
            protected void onResponse(Object result) {
                handleStoresResponse((ResponseList) result);
            }

            protected void handleStoresResponse(ResponseList<StoreEntity> entity) {
                if (entity != null) {
                    // 没有门店数记录且只有一个门店时，将其设为默认门店
                    if (settingsPreferences.getStoreNum() == 0 && entity.getTotal() == 1) {
                        sessionEntity.setStore_id(entity.getResults().get(0).getId());
                        sessionEntity.setStore_name(entity.getResults().get(0).getName());
                        sessionEntity.setUser_id(entity.getResults().get(0).getUser_id());
                    }

                    // The total is written to both the in-memory count and the two stored counts
                    // before branching.
                    storeCount = entity.getTotal();
                    settingsPreferences.setLoginStoreNum(entity.getTotal());
                    settingsPreferences.setStoreNum(entity.getTotal());
                    // With zero stores the result is reported without store ids.
                    if (storeCount == 0) {
                        callbackStatus = CALLBACK_OK;
                        if (waitingForStores) {
                            sendCallback();
                        }
                        return;
                    }
                    // More than one store: the title shows the all-stores text and the header
                    // takes every id from this page.
                    if (storeCount > 1) {
                        //循环，方法是给storeIds赋值
                        if (titleIcon) {
                            navigationBar.setCenterIconVisibility(View.VISIBLE);
                            navigationBar.setTitleText(R.string.all_store);
                        }
                        for (StoreEntity storeEntity : entity.getResults()) {
                            storeIds.add(storeEntity.getId());
                        }
                        header.setStore_ids(storeIds);
                    } else {
                        // Any other nonzero total ends here, taking the first result as the single
                        // store and saving it to settings.
                        storeName = entity.getResults().get(0).getName();
                        storeId = entity.getResults().get(0).getId();
                        settingsPreferences.setStoreName(storeName);
                        settingsPreferences.setStoreId(storeId);
                        if (titleIcon) {
                            navigationBar.setTitleText(storeName);
                        }
                        header.setStore_ids(Collections.singletonList(storeId));
                    }
                    callbackStatus = CALLBACK_OK;
                } else {
                    // A null response counts as a failure.
                    callbackStatus = CALLBACK_FAILED;
                }
                // If the page is not waiting yet, the result stays in callbackStatus and header
                // for a later sendCallback.
                if (waitingForStores) {
                    sendCallback();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // A network failure leaves header as it was and reports CALLBACK_FAILED.
                callbackStatus = CALLBACK_FAILED;
                if (waitingForStores) {
                    sendCallback();
                }
            }
        });
    }

    /**
     * 可能在页面加载成功后，再调用此触发回调方法，因此需要结合waitingForStores判断是否回调
     */
    public void sendCallback() {
        // Sends the current status and header as they stand; with status -1 the page gets the
        // undefined value.
        HeaderPlugin.execJavascript(mViewBinding.webView, HeaderPlugin.HeaderType.CALLBACK, callbackStatus, header);
    }

    /**
     * @return 门店请求是否已有结果
     */
    public boolean isCallbackReady() {
        return callbackStatus != -1;
    }

    public static final int CALLBACK_OK = 0;
    public static final int CALLBACK_FAILED = 1;
    /**
     * Set by setWaitingForStores; while false, store results are stored but not sent.
     */
    private boolean waitingForStores = false;
    /**
     * Guards the store request so each path starts it at most once.
     */
    private boolean storesRequested;
    /**
     * Set by refresh and cleared by onPageReady or showLoading.
     */
    private boolean pendingReload;

    /**
     * Only starts the request if needed; a result that is already in is not sent from here, so
     * callers use isCallbackReady and sendCallback for that case.
     */
    public void setWaitingForStores(boolean waiting) {
        waitingForStores = waiting;
        //如果尚未请求门店列表则请求一下
        if (!storesRequested) {
            storesRequested = true;
            requestStores();
        }
    }

    public void showLoading() {
        // Clearing pendingReload means a later onPageReady will not hide this overlay; hideLoading
        // has to be called for that.
        pendingReload = false;
        mViewBinding.webView.setVisibility(View.GONE);
        mViewBinding.errorPageLayout.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mViewBinding.webView.setVisibility(View.VISIBLE);
        mViewBinding.errorPageLayout.loadingView.setVisibility(View.GONE);
    }

    public boolean isTitleIcon() {
        return titleIcon;
    }

    /**
     * Changes the flag only; unlike onTitleIconChanged it neither updates the bar nor requests
     * stores.
     */
    public void setTitleIcon(boolean titleIcon) {
        this.titleIcon = titleIcon;
    }
}
