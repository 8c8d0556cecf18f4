/*
 * A lazily created singleton that wraps each MerchantApi2 endpoint in a method taking the caller's
 * Observer. Every method reads the current token from ApplicationEx, binds the request to the
 * activity on top of the ActivityStack so it is disposed at DESTROY, and subscribes the observer.
 * Nothing is cached between calls: each method starts a new request.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

public final class MerchantManager
{

    private static MerchantManager instance;

    private MerchantApi2 api;

    /**
     * The API proxy is created once per process, and its calls pass through a TokenExpireHandler.
     */
    private MerchantManager()
    {
        api = ServiceFactory.getInstance().create(MerchantApi2.class, new TokenExpireHandler());
    }

    /**
     * synchronized so that concurrent first calls cannot build two proxies.
     */
    public static synchronized MerchantManager getInstance()
    {
        if (instance == null)
        {
            instance = new MerchantManager();
        }
        return instance;
    }

    /**
     * The token is read at call time rather than stored, so a token replaced in ApplicationEx
     * applies to the next request.
     */
    public void getMerchant(String mchId, Observer<MerchantEntity> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        // The topmost activity must be an RxAppCompatActivity, or the cast throws before the
        // request starts; the same holds in every method below.
        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getMerchant(token, mchId)
                .compose(mContext.<MerchantEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    public void getMerchantBySn(String sn, Observer<MerchantEntity> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getMerchantBySn(token, sn)
                .compose(mContext.<MerchantEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * The observer receives one MchBankAccountEntity, as typed by the API.
     */
    public void getBankAccounts(String mchId, Observer<MchBankAccountEntity> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getBankAccounts(token, mchId)
                .compose(mContext.<MchBankAccountEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * Sends the whole MerchantEntity as the PUT body to the record chosen by mchId.
     */
    public void updateMerchant(String mchId, MerchantEntity mch, Observer<MerchantEntity> subscriber)
    {

        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.updateMerchant(token, mchId, mch)
                .compose(mContext.<MerchantEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * mchId fills the merchantId path segment and accountId fills id; the account body replaces
     * that single account.
     */
    public void updateBankAccount(String mchId, String accountId, MchBankAccountEntity account,
         Observer<MchBankAccountEntity> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.updateBankAccount(token, mchId, accountId, account)
                .compose(mContext.<MchBankAccountEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * Takes no id; the request carries only the token.
     */
    public void getAuditPhoto(Observer<MerchantAuditPhoto> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getMerchantAuditPhoto(token)
                .compose(mContext.<MerchantAuditPhoto>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * Saves the audit photo to the audit/{id} path; submitAuditPhoto takes the same arguments but
     * posts to the submit path.
     */
    public void updateAuditPhoto(String id, MerchantAuditPhoto auditPhoto, Observer<MerchantAuditPhoto> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.updateAuditPhoto(token, id, auditPhoto)
                .compose(mContext.<MerchantAuditPhoto>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    public void submitAuditPhoto(String id, MerchantAuditPhoto auditPhoto, Observer<MerchantAuditPhoto> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.submitAuditPhoto(token, id, auditPhoto)
                .compose(mContext.<MerchantAuditPhoto>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * Like getAuditPhoto, this needs only the token.
     */
    public void getSellerInfo(Observer<SellerInfoEntity> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getSellerInfo(token)
                .compose(mContext.<SellerInfoEntity>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }
}
