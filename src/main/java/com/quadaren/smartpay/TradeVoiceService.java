/*
 * Declares the three mchUserExt endpoints for trade voice settings and push binding. Each takes
 * the token as its Authorization header, and they use different verbs: GET to read, POST to bind
 * and PATCH to update.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.BindPushRequest;
import com.quadaren.smartpay.entity2.response.TradeVoiceEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface TradeVoiceService {

    @GET("v1/user/mchUserExt/getTradeVoiceConfig")
    Observable<TradeVoiceEntity> getTradeVoiceConfig(@Header("Authorization") String token);

    /**
     * The request object becomes the body through the client's converter, and the token is sent
     * unchanged as the header value.
     */
    @POST("v1/user/mchUserExt/bindPushClientId")
    Observable<Placeholder> bindPushClientId(@Header("Authorization") String token, @Body BindPushRequest request);
    // Trade Voice
    @PATCH("v1/user/mchUserExt/updateTradeVoiceConfig")
    Observable<Placeholder> updateTradeVoiceConfig(@Header("Authorization") String token, @Body TradeVoiceEntity request);

}
