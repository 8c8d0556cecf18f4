/*
 * Lists the terminal endpoints under v1/terminalsrv for Retrofit. Each takes the token as its
 * Authorization header and returns an RxJava Observable that issues the request on subscription.
 * Reads use GET, changes to an existing terminal use PATCH, and only creating a terminal code uses
 * POST.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.BindCodeRequest;
import com.quadaren.smartpay.entity2.request.TerminalRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.TerminalCreateEntity;
import com.quadaren.smartpay.entity2.response.TerminalEntity;
import com.quadaren.smartpay.entity2.response.TerminalSecretEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TerminalService {

    /**
     * This GET and updateTerminal's PATCH share v1/terminalsrv/terminals/{storeId}; only the HTTP
     * verb tells them apart.
     */
    @GET("v1/terminalsrv/terminals/{storeId}")
    Observable<TerminalEntity> getTerminal(@Header("Authorization") String token,
                                           @Path("storeId") String storeId);

    @GET("v1/terminalsrv/terminals/list")
    Observable<ResponseList<TerminalEntity>> listTerminals(@Header("Authorization") String token,
                                                           @QueryMap Map<String, Object> params);

    /**
     * The Java parameter is named userId but binds to {storeId} through the annotation. Retrofit
     * matches on the annotation value, so renaming the parameter changes nothing on the wire.
     */
    @GET("v1/terminalsrv/terminals/app_sec/{storeId}")
    Observable<TerminalSecretEntity> getTerminalSecret(@Header("Authorization") String token,
                                                       @Path("storeId") String userId,
                                                       @QueryMap Map<String, Object> params);

    @PATCH("v1/terminalsrv/terminals/{storeId}")
    Observable<Placeholder> updateTerminal(@Header("Authorization") String token,
                                           @Path("storeId") String storeId);

    @PATCH("v1/terminalsrv/terminals/qr_code_bind/{storeId}")
    Observable<Placeholder> bindTerminalQrCode(@Header("Authorization") String token,
                                               @Path("storeId") String storeId,
                                               @Body BindCodeRequest request);

    /**
     * This is the only POST in this interface, and its path sits outside terminals/, at
     * v1/terminalsrv/terminal_code.
     */
    @POST("v1/terminalsrv/terminal_code")
    Observable<TerminalCreateEntity> createTerminalCode(@Header("Authorization") String token,
                                                        @Body TerminalRequest request);

}
