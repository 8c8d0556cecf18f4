package com.quadaren.smartpay.ui.navigation.my;

import com.quadaren.service.base.BaseInteractorOutput;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseView;
import com.quadaren.smartpay.base.HemaInteractor;
import com.quadaren.smartpay.base.HemaWireframer;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;

/**
 * The my tab: what its view shows, what the presenter is asked, what the interactor fetches and
 * reports back, and where the wireframer navigates.
 */
public interface MyContract {

    interface View extends BaseView {
        void fillUserViewData(AccountEntity accountEntity);

        void getMchStatusSuccess(MerchantContractStatus merchantContractStatus);

        void getMchStatusFail(String message);

        void fillMerchantViewData(MerchantEntity merchantEntity);

        void getTenantSuccess(TenantBrandEntity tenantBrandEntity);

        void getSellerPhoneSuccess(SellerInfoEntity sellerInfoEntity);

        void getMerchantsInfoSuccess();

        void getStoreInfoSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Interactor, Wireframer> {
        public abstract AccountEntity getAccount();

        public abstract void getAccount(String merchant_id);

        public abstract void getMerchantContractStatus(String merchantId, String channelCode);

        public abstract void getMerchant(String merchant_sn);

        public abstract void getTenantBrand(String tenantId);

        public abstract void getSellerPhone();

        public abstract void getMerchantsInfo(boolean switchStore);

        public abstract void getUsersWithStoreInfo();

        public abstract void startAccountSetting(AccountEntity accountEntity);

        public abstract void startMyPermission();

        public abstract void startLoginMerchant();

        public abstract void startMerchantManage(MerchantEntity merchantEntity);

        public abstract void startWebView(String title, String url);

        public abstract void startPage(String url);
    }

    interface InteractorOutput extends BaseInteractorOutput {
        void getAccountSuccess(AccountEntity accountEntity);

        void getMchStatusSuccess(MerchantContractStatus merchantContractStatus);

        void getMchStatusFail(String message);

        void getMerchantSuccess(MerchantEntity merchantEntity);

        void getTenantSuccess(TenantBrandEntity tenantBrandEntity);

        void getSellerPhoneSuccess(SellerInfoEntity sellerInfoEntity);

        void getMerchantsInfoSuccess(LoginEntity loginEntity);

        void startSwitchStore(LoginEntity loginEntity);

        void getStoreInfoSuccess();
    }

    abstract class Interactor extends HemaInteractor<InteractorOutput> {
        public abstract AccountEntity getAccount();

        public abstract void getAccount(String merchant_id);

        public abstract LoginEntity getLoginEntity();

        public abstract int getStoreNum();

        public abstract void getMerchantContractStatus(String merchantId, String channelCode);

        public abstract void getMerchant(String merchant_sn);

        public abstract void getTenantBrand(String tenant_brand_id);

        public abstract void getSellerPhone();

        public abstract void getMerchantsInfo(boolean switchStore);

        public abstract void getUsersWithStoreInfo();
    }

    abstract class Wireframer extends HemaWireframer {
        public abstract void startAccountSetting(AccountEntity accountEntity);

        public abstract void startMyPermission();

        public abstract void startLoginMerchant(LoginEntity loginEntity);

        public abstract void startLoginStore(LoginEntity loginEntity);

        public abstract void startMerchantManage(MerchantEntity merchantEntity);

        public abstract void startWebView(String title, String url);

        public abstract void startPage(String url);
    }
}
