/*
 * Turns page navigation requests into router calls. Each method fills a Bundle with string or int
 * extras and opens a fixed route, and entities travel as JSON text from GsonUtil, so the target
 * screen receives plain strings. startPage is the exception: it forwards a route chosen by the
 * caller, with no extras.
 */
package com.quadaren.smartpay.ui.navigation.my;

import android.os.Bundle;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;

public class MyWireframer extends MyContract.Wireframer {

    @Override
    public void startAccountSetting(AccountEntity accountEntity) {
        Bundle bundle = new Bundle();
        // The account is serialized to a JSON string so it fits in the Bundle, and the receiving
        // route gets text rather than the object.
        bundle.putString("account", GsonUtil.toJson3(accountEntity));
        RouterManager.getInstance().navigationNative("/account/setting", bundle);
    }

    @Override
    public void startMyPermission() {
        Bundle bundle = new Bundle();
        bundle.putInt("permission_request_code", 0);
        RouterManager.getInstance().navigationNative("/my/permission", bundle);
    }

    @Override
    public void startLoginMerchant(LoginEntity loginEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("loginEntity", GsonUtil.toJson3(loginEntity));
        RouterManager.getInstance().navigationNative("/login/merchant", bundle);
    }

    @Override
    public void startLoginStore(LoginEntity loginEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", loginEntity.getAuth_code());
        // Only the first merchant's id is sent. This matches the single-merchant case that
        // MyPresenter picks, and it needs a non-empty merchant list.
        bundle.putString("merchant_id", loginEntity.getMchInfos().get(0).getMerchant_id());
        RouterManager.getInstance().navigationNative("/login/store", bundle);
    }

    @Override
    public void startMerchantManage(MerchantEntity merchantEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("merchant", GsonUtil.toJson3(merchantEntity));
        RouterManager.getInstance().navigationNative("/merchant/manage", bundle);
    }

    @Override
    public void startWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("param_title", title);
        bundle.putString("param_url", url);
        RouterManager.getInstance().navigationNative("/webview/main", bundle);
    }

    @Override
    public void startPage(String url) {
        RouterManager.getInstance().navigationNative(url);
    }

    @Override
    public void unregister() {

    }
}
