package com.quadaren.smartpay.ui.home;

import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.smartpay.LoginService;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;

import android.os.Looper;
import android.view.View;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded owner logged in at the stand-in platform with one store chosen, the session stored as
 * BaseLoginActivity.login stores it (a login through /login/store); and a click.
 */
public final class StandInLogin {
    private StandInLogin() {
    }

    /** Logs in to store index (0 or 1 of the seed's two); returns the chosen store. */
    public static StoreInfoEntity ownerAtStore(int index) {
        StandInServer.start();
        LoginService api = ServiceFactory.getInstance().getRetrofit().create(LoginService.class);
        LoginEntity login = api.login(new LoginRequest().setCellphone(State.SEED_PHONE).setPassword(State.SEED_PASSWORD)).blockingFirst();
        String merchantId = login.getMchInfos().get(0).getMerchant_id();
        List<StoreInfoEntity> stores = api.getUsersWithStoreInfo(
                new StoreInfoRequest().setAuth_code(login.getAuth_code()).setMerchant_id(merchantId)).blockingFirst();
        StoreInfoEntity store = stores.get(index);
        String token = api.getMspToken(new TokenRequest().setAuth_code(login.getAuth_code()).setMerchant_id(merchantId)
                .setUser_id(store.getUser_id())).blockingFirst().getToken();
        SessionEntity session = api.getMspSession(new TokenRequest().setToken(token)).blockingFirst();
        session.setRole_ids(store.getRoleIds());
        session.setStore_id(store.getId());
        session.setStore_name(store.getName());
        SettingsPreferences settings = SettingsPreferences.getInstance();
        settings.setToken("Bearer " + token);
        settings.setLoginStoreNum(1);
        settings.setSessionEntity(session);
        settings.setLogin(true);
        ApplicationEx.getInstance().setToken("Bearer " + token);
        ApplicationEx.getInstance().setSessionEntity(session);
        return store;
    }

    /** Clicks view and lets the main looper run what the click posted (the click debounce's reset too). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
