/*
 * Sits between the account page view, the interactor and navigation. Requests from the view are
 * passed to mInteractor, replies arrive through the InteractorOutput methods and go to mView, and
 * the start methods pass navigation to mWireframe. Its only decision is choosing between the
 * merchant list and the store list when the user switches store.
 */
package com.quadaren.smartpay.ui.navigation.my;

import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;

public class MyPresenter extends MyContract.Presenter implements MyContract.InteractorOutput {

    @Override
    public AccountEntity getAccount() {
        return mInteractor.getAccount();
    }

    @Override
    public void getAccount(String merchant_id) {
        mInteractor.getAccount(merchant_id);
    }

    @Override
    public void getAccountSuccess(AccountEntity accountEntity) {
        mView.fillUserViewData(accountEntity);
    }

    @Override
    public void getMerchantContractStatus(String merchantId, String channelCode) {
        mInteractor.getMerchantContractStatus(merchantId, channelCode);
    }

    @Override
    public void getMchStatusSuccess(MerchantContractStatus merchantContractStatus) {
        mView.getMchStatusSuccess(merchantContractStatus);
    }

    @Override
    public void getMchStatusFail(String message) {
        mView.getMchStatusFail(message);
    }

    @Override
    public void getMerchant(String merchant_sn) {
        mInteractor.getMerchant(merchant_sn);
    }

    @Override
    public void getMerchantSuccess(MerchantEntity merchantEntity) {
        mView.fillMerchantViewData(merchantEntity);
    }

    @Override
    public void getTenantBrand(String tenantId) {
        mInteractor.getTenantBrand(tenantId);
    }

    @Override
    public void getTenantSuccess(TenantBrandEntity tenantBrandEntity) {
        mView.getTenantSuccess(tenantBrandEntity);
    }

    @Override
    public void getSellerPhone() {
        mInteractor.getSellerPhone();
    }

    @Override
    public void getSellerPhoneSuccess(SellerInfoEntity sellerInfoEntity) {
        mView.getSellerPhoneSuccess(sellerInfoEntity);
    }

    @Override
    public void getMerchantsInfo(boolean switchStore) {
        mInteractor.getMerchantsInfo(switchStore);
    }

    @Override
    public void getMerchantsInfoSuccess(LoginEntity loginEntity) {
        // The login entity is not passed on. The view is only told that loading finished, and the
        // interactor has already saved the entity in settings.
        mView.getMerchantsInfoSuccess();
    }

    @Override
    public void startSwitchStore(LoginEntity loginEntity) {
        // Several merchants open the merchant list. A single merchant opens its store list only
        // when the stored store count is above 1, and otherwise nothing opens. With one merchant
        // and a count of 3, startLoginStore runs; with a count of 1, no screen opens. The
        // interactor calls this only after checking that the merchant list is non-empty.
        if (loginEntity.getMchInfos().size() > 1) {
            mWireframe.startLoginMerchant(loginEntity);
        } else if (mInteractor.getStoreNum() > 1) {
            mWireframe.startLoginStore(loginEntity);
        }
    }

    @Override
    public void getUsersWithStoreInfo() {
        mInteractor.getUsersWithStoreInfo();
    }

    @Override
    public void getStoreInfoSuccess() {
        mView.getStoreInfoSuccess();
    }

    @Override
    public void startAccountSetting(AccountEntity accountEntity) {
        mWireframe.startAccountSetting(accountEntity);
    }

    @Override
    public void startMyPermission() {
        mWireframe.startMyPermission();
    }

    @Override
    public void startLoginMerchant() {
        // Unlike startSwitchStore, this path ignores the store count: with one merchant, the store
        // screen opens even when there is only a single store.
        if (mInteractor.getLoginEntity().getMchInfos().size() > 1) {
            mWireframe.startLoginMerchant(mInteractor.getLoginEntity());
        } else {
            mWireframe.startLoginStore(mInteractor.getLoginEntity());
        }

    }

    @Override
    public void startMerchantManage(MerchantEntity merchantEntity) {
        mWireframe.startMerchantManage(merchantEntity);
    }

    @Override
    public void startWebView(String title, String url) {
        mWireframe.startWebView(title, url);
    }

    @Override
    public void startPage(String url) {
        mWireframe.startPage(url);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
