/*
 * Declares the Retrofit endpoints for sign-in, merchant info, the store-linked user lookup and the
 * msp token, refresh and session calls. Each method returns an RxJava Observable that issues its
 * POST only when subscribed, and LoginManager subscribes to each one exactly once per call.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.entity2.response.TokenEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * Every endpoint here is a POST, including those that only fetch data. Paths are relative, so
     * they resolve against the client's base URL.
     */
    @POST("v1/user/token/getTempToken")
    Observable<TokenEntity> getTempToken();

    @POST("v1/user/token/app/login")
    Observable<LoginEntity> login(@Body LoginRequest request);

    @POST("v1/user/token/app/getUsersWithStoreInfo")
    Observable<ArrayList<StoreInfoEntity>> getUsersWithStoreInfo(@Body StoreInfoRequest request);

    @POST("v1/user/token/msp")
    Observable<TokenEntity> getMspToken(@Body TokenRequest request);

    @POST("v1/user/token/app/getMerchantsInfo")
    Observable<LoginEntity> getMerchantsInfo(@Header("Authorization") String token);

    @POST("v1/user/token/msp/refresh")
    Observable<TokenEntity> refreshMspToken(@Body TokenRequest request);

    @POST("v1/user/token/msp/session")
    Observable<SessionEntity> getMspSession(@Body TokenRequest request);

}
