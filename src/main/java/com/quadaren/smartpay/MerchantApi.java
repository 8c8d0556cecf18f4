package com.quadaren.smartpay;

import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity.MerchantTradeEntity;
import com.quadaren.smartpay.entity.response.BankAccUpdHistory;
import com.quadaren.smartpay.entity.response.DailyFeeByPayway;
import com.quadaren.smartpay.entity.response.ResponseList;
import com.quadaren.smartpay.entity.response.SettleDetail;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;
import com.quadaren.smartpay.http2.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The merchant's tenant, profile, trade limits, settlement account and settlement records. Every reply
 * comes wrapped in HttpResponse, which MerchantRepository unwraps with ResponseHandler. The POST calls
 * take a ready JSON body ("{}" when there is no filter).
 */
public interface MerchantApi {

    @GET("v1/merchant/tenant/brands")
    Observable<HttpResponse<TenantBrandEntity>> getTenantBrands(@Header("Authorization") String token);

    @GET("v1/merchant/tenant")
    Observable<HttpResponse<TenantEntity>> getTenant(@Header("Authorization") String token);

    @POST("v1/merchant/info")
    Observable<HttpResponse<MerchantEntity>> getMerchant(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 商户交易限额
     */
    @POST("v1/merchant/trade/params")
    Observable<HttpResponse<MerchantTradeEntity>> getMerchantTrade(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 结算账户; verify_status tells whether a change is being verified.
     */
    @POST("v1/merchant/bank_account")
    Observable<HttpResponse<MerchantBankAccountEntity>> getMerchantBankAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The latest change of the settlement account, before and after.
     */
    @POST("v1/merchant/bank_account/history")
    Observable<HttpResponse<BankAccUpdHistory>> getBankAccUpdHistory(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Sends an SMS code to the settlement account's phone; the reply is that phone, masked.
     */
    @POST("v1/merchant/bank_account/sms_code")
    Observable<HttpResponse<String>> getMerchantCode(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Checks the SMS code ({"code": ...}) without using it up: true when it matches.
     */
    @POST("v1/merchant/bank_account/sms_code/verify")
    Observable<HttpResponse<Boolean>> checkMerchantExists(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The current or pending settlement account with the given "number" or "id".
     */
    @POST("v1/merchant/bank_account/query")
    Observable<HttpResponse<MerchantBankAccountEntity>> getBankAccountByQuery(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Submits a new settlement account ({"code": sms code, "merchant_bank_account": {...}}) for verification.
     */
    @POST("v1/merchant/bank_account/create")
    Observable<HttpResponse<MerchantBankAccountEntity>> createBankAccount(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * 清算机构 (settlement mechanism), e.g. 1002.
     */
    @POST("v1/merchant/settle/mechanism")
    Observable<HttpResponse<Integer>> getCount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("v1/merchant/settle/records")
    Observable<HttpResponse<ResponseList<SettleDetail>>> getSettleDetails(@Header("Authorization") String token, @Body RequestBody body);

    @POST("v1/merchant/settle/daily_fee")
    Observable<HttpResponse<DailyFeeByPayway>> getDailyFee(@Header("Authorization") String token, @Body RequestBody body);
}
