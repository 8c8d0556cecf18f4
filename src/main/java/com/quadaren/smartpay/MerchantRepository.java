/*
 * Runs merchant-data queries through MerchantApi in a different style from the other repositories.
 * Each instance copies the token from SettingsPreferences when it is constructed. Each call posts
 * a JSON body, often the empty object "{}", maps the reply through ResponseHandler, and applies an
 * RxTransformers transformer before subscribing the caller's Observer. It is not a singleton, does
 * not bind requests to an activity, and takes its proxy straight from ServiceFactory's Retrofit
 * without a token handler.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity.MerchantTradeEntity;
import com.quadaren.smartpay.entity.response.BankAccUpdHistory;
import com.quadaren.smartpay.entity.response.DailyFeeByPayway;
import com.quadaren.smartpay.entity.response.ResponseList;
import com.quadaren.smartpay.entity.response.SettleDetail;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;
import com.quadaren.smartpay.http2.ResponseHandler;

import io.reactivex.Observer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerchantRepository {
    /**
     * Created per instance from the shared Retrofit, without the handler argument the other
     * repositories pass to create.
     */
    private MerchantApi api = ServiceFactory.getInstance().getRetrofit().create(MerchantApi.class);
    /**
     * Fixed at construction, so this instance never sees a token changed later; build a new
     * instance after the token changes.
     */
    private String token;

    /**
     * Returns a fresh object on every call, each holding the token current at that moment.
     */
    public static MerchantRepository newInstance() {
        return new MerchantRepository();
    }

    public MerchantRepository() {
        SettingsPreferences sp = SettingsPreferences.getInstance();
        token = sp.getToken();
    }

    public void fetchTenantBrands(Observer<TenantBrandEntity> observer) {
        api.getTenantBrands(token).map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchTenant(Observer<TenantEntity> observer) {
        api.getTenant(token).map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchMerchant(Observer<MerchantEntity> observer) {
        // "{}" is an empty JSON object, sent where the endpoint needs a body but no filters.
        api.getMerchant(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    /**
     * Wraps a JSON string as a body with media type application/json; charset=utf-8. The string is
     * sent as given, with no validation.
     */
    private RequestBody toJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public void fetchMerchantTrade(Observer<MerchantTradeEntity> observer) {
        api.getMerchantTrade(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchMerchantBankAccount(Observer<MerchantBankAccountEntity> observer) {
        api.getMerchantBankAccount(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchBankAccUpdHistory(Observer<BankAccUpdHistory> observer) {
        api.getBankAccUpdHistory(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchMerchantCode(Observer<String> observer) {
        api.getMerchantCode(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    /**
     * json is built by the caller and forwarded unchanged.
     */
    public void checkMerchantExists(String json, Observer<Boolean> observer) {
        api.checkMerchantExists(token, toJsonBody(json))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchBankAccountByQuery(String json, Observer<MerchantBankAccountEntity> observer) {
        api.getBankAccountByQuery(token, toJsonBody(json))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    /**
     * json: {"code": sms code, "merchant_bank_account": {...}}; the reply is the account submitted.
     */
    public void createBankAccount(String json, Observer<MerchantBankAccountEntity> observer) {
        api.createBankAccount(token, toJsonBody(json))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    public void fetchCount(Observer<Integer> observer) {
        api.getCount(token, toJsonBody("{}"))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    /**
     * The observer gets one ResponseList of SettleDetail per call; json carries the caller's
     * query.
     */
    public void fetchSettleDetails(String json, Observer<ResponseList<SettleDetail>> observer) {
        api.getSettleDetails(token, toJsonBody(json))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.commonTransformer())
                .subscribe(observer);
    }

    /**
     * Only this method uses RxTransformers.dailyFeeTransformer instead of commonTransformer, so
     * changes to the common transformer do not reach this request.
     */
    public void fetchDailyFee(String json, Observer<DailyFeeByPayway> observer) {
        api.getDailyFee(token, toJsonBody(json))
                .map(new ResponseHandler<>())
                .compose(RxTransformers.dailyFeeTransformer())
                .subscribe(observer);
    }
}
