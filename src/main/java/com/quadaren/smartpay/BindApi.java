/*
 * Retrofit declaration of the bind endpoints for boss and clerk accounts; each method sends the
 * token in the Authorization header and returns an Observable.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.BindAccountRequest;
import com.quadaren.smartpay.entity2.response.BossInfoEntity;
import com.quadaren.smartpay.entity2.response.ClerkInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindApi {

    /**
     * merchant_id is a query parameter, so getBossBindInfo(token, "m1") requests
     * v1/user/bind/getBindInfoForBindBoss?merchant_id=m1.
     */
    @GET("v1/user/bind/getBindInfoForBindBoss")
    Observable<BossInfoEntity> getBossBindInfo(@Header("Authorization") String token, @Query("merchant_id") String mchId);

    @GET("v1/user/bind/getBindInfoForBindClerk")
    Observable<ClerkInfoEntity> getClerkBindInfo(@Header("Authorization") String token, @Query("user_id") String userId);

    /**
     * Takes no body, so only the Authorization token marks the request; the clerk variant is the
     * same.
     */
    @POST("v1/user/bind/sendBindSmsCodeForBoss")
    Observable<Placeholder> sendBindSmsCodeForBoss(@Header("Authorization") String token);

    @POST("v1/user/bind/bindBoss")
    Observable<Placeholder> bindBoss(@Header("Authorization") String token, @Body BindAccountRequest request);

    @POST("v1/user/bind/sendBindSmsCodeForClerk")
    Observable<Placeholder> sendBindSmsCodeForClerk(@Header("Authorization") String token);

    @POST("v1/user/bind/bindMerchantClerk")
    Observable<Placeholder> bindClerk(@Header("Authorization") String token, @Body BindAccountRequest request);

}
