/*
 * Serves the account page's data. The getters without arguments read values already held in
 * settingsPreferences, while the fetch methods start asynchronous requests whose observers store
 * the reply in settings and then report to mInteractorOutput. Stored values therefore stay stale
 * until a fetch completes, and some fetches rely on earlier stored data. For example,
 * getUsersWithStoreInfo reads the stored login entity, which getMerchantsInfo writes.
 */
package com.quadaren.smartpay.ui.navigation.my;

import com.quadaren.smartpay.AccountRepository;
import com.quadaren.smartpay.ChannelRepository;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.TenantManager;
import com.quadaren.smartpay.LoginManager;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;

public class MyInteractor extends MyContract.Interactor {

    @Override
    public AccountEntity getAccount() {
        return settingsPreferences.getAccountEntity();
    }

    @Override
    public void getAccount(String merchant_id) {
        // The reply goes through MyInteractor$1, which saves the account and then calls
        // getAccountSuccess.
        AccountRepository.getInstance().getAccount(merchant_id, new MyInteractor$1(this));
    }

    @Override
    public LoginEntity getLoginEntity() {
        return settingsPreferences.getLoginEntity();
    }

    @Override
    public int getStoreNum() {
        return settingsPreferences.getStoreNum();
    }

    @Override
    public void getMerchantContractStatus(String merchantId, String channelCode) {
        ChannelRepository.getInstance().getMerchantContractStatus(merchantId, channelCode, new BaseObserver<MerchantContractStatus>() {
            @Override
            protected void onResponse(MerchantContractStatus merchantContractStatus) {
                // The status is saved before the output is told, so anything reading settings from
                // that callback sees the new value. A failure forwards only the message.
                settingsPreferences.setContractStatus(merchantContractStatus.getStatus());
                mInteractorOutput.getMchStatusSuccess(merchantContractStatus);
            }

            @Override
            protected void onFailure(Throwable e, String message) {
                mInteractorOutput.getMchStatusFail(message);
            }
        });
    }

    @Override
    public void getMerchant(String merchant_sn) {
        // The lookup is by serial number. MyInteractor$3 stores the merchant and then reports
        // getMerchantSuccess.
        MerchantManager.getInstance().getMerchantBySn(merchant_sn, new MyInteractor$3(this));
    }

    @Override
    public void getTenantBrand(String tenant_brand_id) {
        TenantManager.getInstance().getTenantBrands(tenant_brand_id, new BaseObserver<TenantBrandEntity>() {
            @Override
            protected void onResponse(TenantBrandEntity tenantBrandEntity) {
                settingsPreferences.setTenantBrandEntity(tenantBrandEntity);
                mInteractorOutput.getTenantSuccess(tenantBrandEntity);
            }

            @Override
            protected void onFailure(Throwable e, String message) {

            }
        });
    }

    @Override
    public void getSellerPhone() {
        MerchantManager.getInstance().getSellerInfo(new BaseObserver<SellerInfoEntity>() {
            @Override
            protected void onResponse(SellerInfoEntity sellerInfoEntity) {
                // Only the seller's cellphone is kept in settings, while the output receives the
                // whole entity.
                settingsPreferences.setSellerPhone(sellerInfoEntity.getSeller_cellphone());
                mInteractorOutput.getSellerPhoneSuccess(sellerInfoEntity);
            }

            @Override
            protected void onFailure(Throwable e, String message) {

            }
        });
    }

    @Override
    public void getMerchantsInfo(final boolean switchStore) {
        LoginManager.getInstance().getMerchantsInfo(new BaseObserver<LoginEntity>() {
            @Override
            protected void onResponse(LoginEntity loginEntity) {
                // The login entity is saved even when its merchant list is null or empty. In that
                // case no merchant count is stored and the output is not called.
                settingsPreferences.setLoginEntity(loginEntity);
                if (loginEntity.getMchInfos() != null && !loginEntity.getMchInfos().isEmpty()) {
                    settingsPreferences.setMerchantNum(loginEntity.getMchInfos().size());

                    // switchStore picks the route: true sends the entity on to store switching,
                    // and false only signals that the merchant info has loaded.
                    if (switchStore) {
                        mInteractorOutput.startSwitchStore(loginEntity);
                    } else {
                        mInteractorOutput.getMerchantsInfoSuccess(loginEntity);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, String message) {

            }
        });
    }

    @Override
    public void getUsersWithStoreInfo() {
        // The request combines the auth code from the stored login entity with the current
        // session's merchant id, so a login entity must already be stored.
        StoreInfoRequest request = new StoreInfoRequest()
                .setAuth_code(getLoginEntity().getAuth_code())
                .setMerchant_id(sessionEntity.getMerchant_id());
        LoginManager.getInstance().getUsersWithStoreInfo(request, new BaseObserver<ArrayList<StoreInfoEntity>>() {
            @Override
            protected void onResponse(ArrayList<StoreInfoEntity> storeInfoEntities) {
                // A null or empty store list leaves the stored count unchanged and reports
                // nothing. Otherwise the list size is stored; for three stores that is 3, which
                // startSwitchStore later compares against 1.
                if (storeInfoEntities != null && !storeInfoEntities.isEmpty()) {
                    settingsPreferences.setStoreNum(storeInfoEntities.size());
                    mInteractorOutput.getStoreInfoSuccess();
                }
            }

            @Override
            protected void onFailure(Throwable e, String message) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
