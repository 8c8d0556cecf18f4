/*
 * Runs the network login for the activities that extend it: an optional store lookup, then a chain
 * of token fetch, push-client binding and session fetch. The chain ends by saving the session and
 * opening the home route. Each step starts the next from its success callback, so the dialog shown
 * at the start stays up until the session step or a failed step closes it. Subclasses set
 * lstStore, roleIds, store_name, store_num and isManagerCenter before calling login, because
 * getSession reads them to shape the saved session.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.smartpay.LoginManager;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeVoiceManager;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.request.BindPushRequest;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.entity2.response.TokenEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoginActivity<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer>
    extends HemaActivity<B, P, I, W> {

  /**
   * Stores fetched for the user; getSession searches this list by id to fill in the store name and
   * user id when the session lists a single store.
   */
  protected List<StoreInfoEntity> lstStore = new ArrayList<>();
  /**
   * Role ids that are copied onto the session only in the single-store case, and only when the
   * list is non-empty.
   */
  protected List<String> roleIds;
  protected String store_id;
  protected String store_name;
  /**
   * Number of stores the caller chose from. A value of 1 keeps the passed store id and store_name.
   * Any other value is saved as the login store count, unless the session itself lists exactly one
   * store.
   */
  protected int store_num;
  protected boolean isManagerCenter;

  /**
   * Shows the dialog and leaves dismissing it to the passed observer, which receives the store
   * list for this auth code and merchant.
   */
  protected void getUsersWithStoreInfo(String auth_code, String merchant_id,
      BaseObserver<ArrayList<StoreInfoEntity>> aStoreInfoEntityBaseObserver) {
    showDialog();
    StoreInfoRequest request = new StoreInfoRequest()
        .setAuth_code(auth_code)
        .setMerchant_id(merchant_id);
    LoginManager.getInstance().getUsersWithStoreInfo(request, aStoreInfoEntityBaseObserver);
  }

  /**
   * The chain: getToken, then the push binding with the new token, then getSession.
   */
  protected void login(String auth_code, String merchant_id, String user_id, String store_id) {
    showDialog();
    getToken(auth_code, merchant_id, user_id, store_id);
  }

  /**
   * Binds this device's push client id to the user of the new token. Success and failure both
   * continue to getSession, so a failed push binding never stops the login.
   */
  protected void bindPushClientId(String client_id, String merchant_id, String store_id) {
    BindPushRequest request = new BindPushRequest()
        .setClient_id(client_id);
    TradeVoiceManager.getInstance().bindPushClient(request, new BaseObserver<Placeholder>() {

      @Override
      protected void onResponse(Placeholder pPlaceholder) {
        onBindPushResponse(pPlaceholder);
      }

      protected void onBindPushResponse(Placeholder pPlaceholder) {
        getSession(merchant_id, store_id);
      }

      @Override
      protected void onFailure(Throwable e, String errorMsg) {
        //绑定推送失败，不阻碍登录
        getSession(merchant_id, store_id);
      }
    });
  }

  /**
   * First step of the chain. A non-blank token is stored with a "Bearer " prefix and the chain
   * moves on to push binding. A blank token or a failed request closes the dialog and ends the
   * login with nothing saved.
   */
  protected void getToken(String auth_code, String merchant_id, String user_id, String store_id) {
    TokenRequest request = new TokenRequest()
        .setAuth_code(auth_code)
        .setMerchant_id(merchant_id)
        .setUser_id(user_id)
        .setChannel(CommonConstants.payChannelCodeFromKey("shandongbawo"));
    LoginManager.getInstance().getMspToken(request, new BaseObserver<TokenEntity>() {

      @Override
      protected void onResponse(TokenEntity pTokenEntity) {
        onTokenResponse(pTokenEntity);
      }

      protected void onTokenResponse(TokenEntity pTokenEntity) {
        if (StringUtil2.isNotBlank(pTokenEntity.getToken())) {
          // getSession later reads this preference copy and strips it back to the bare token.
          settingsPreferences.setToken("Bearer " + pTokenEntity.getToken());
          // The binding reads the application's token, which may still hold an earlier session's.
          application.setToken("Bearer " + pTokenEntity.getToken());
          //绑定推送
          bindPushClientId(settingsPreferences.getClientId(""), merchant_id, store_id);
        } else {
          dismissDialog();
        }
      }

      @Override
      protected void onFailure(Throwable e, String errorMsg) {
        dismissDialog();
      }
    });
  }

  /**
   * Last step of the chain. It sends the bare token from preferences. On a non-null session it
   * picks the store the session belongs to, stores the session in both the application and
   * preferences, marks the user as logged in, clears older state and opens the home route. A null
   * session only closes the dialog.
   */
  protected void getSession(String merchant_id, String store_id) {
    TokenRequest request = new TokenRequest();
    String token = settingsPreferences.getToken();
    // Strips the scheme prefix. For "Bearer abc", indexOf(" ") is 6, and the substring from 7 is
    // "abc". If the token has no space, indexOf gives -1, so the substring starts at 0 and the
    // whole string is sent.
    request.setToken(token.substring(token.indexOf(" ") + 1));
    LoginManager.getInstance().getMspSession(request, new BaseObserver<SessionEntity>() {
      @Override
      protected void onResponse(SessionEntity pSessionEntity) {
        onSessionResponse(pSessionEntity);
      }

      protected void onSessionResponse(SessionEntity pSessionEntity) {
        dismissDialog();
        if (pSessionEntity != null) {
          pSessionEntity.setManagerCenter(isManagerCenter);
          // The single-store branch runs when the caller passed one store or the session lists one
          // store id. For example, store_num 3 with store_ids ["s1"] still takes this branch and
          // selects s1.
          if (store_num == 1 || pSessionEntity.getStore_ids().size() == 1) {
            //只有一家门店
            if (roleIds != null && !roleIds.isEmpty()) {
              pSessionEntity.setRole_ids(roleIds);
            }
            if (store_num == 1) {
              //使用当前传入的门店
              pSessionEntity.setStore_id(store_id);
              pSessionEntity.setStore_name(store_name);
            } else {
              pSessionEntity.setStore_id(pSessionEntity.getStore_ids().get(0));
              // The loop does not stop at the first match, so if several entries share the id, the
              // last one sets the name and user id. With no match, both keep the values the server
              // sent.
              for (StoreInfoEntity storeInfoEntity : lstStore) {
                if (storeInfoEntity.getId().equals(pSessionEntity.getStore_ids().get(0))) {
                  pSessionEntity.setStore_name(storeInfoEntity.getName());
                  pSessionEntity.setUser_id(storeInfoEntity.getUser_id());
                }
              }
            }
            // In this branch the saved count is 1 even when store_num was larger.
            settingsPreferences.setLoginStoreNum(1);
          } else {
            //多家门店
            settingsPreferences.setLoginStoreNum(store_num);
          }
          // Contract data is cleared, and the new session is set and persisted, before removeCache
          // runs; the home route is opened only after removeCache has called finishAllActivities.
          SessionManager.getInstance().clearContractData();
          application.setSessionEntity(pSessionEntity);
          settingsPreferences.setSessionEntity(pSessionEntity);
          settingsPreferences.setLogin(true);
          removeCache();
          routerManager.navigationNative("/home/main");
        }
      }

      @Override
      protected void onFailure(Throwable e, String errorMsg) {
        dismissDialog();
      }
    });
  }

  /**
   * Clears the application's session and the stored pay store name, store id, user id and remark,
   * then calls finishAllActivities on the activity stack.
   */
  protected void removeCache() {
    application.clearSession();
    settingsPreferences.removePayStoreName();
    settingsPreferences.removePayStoreId();
    settingsPreferences.removePayUserId();
    settingsPreferences.removePayRemark();
    appManager.finishAllActivities();
  }

}
