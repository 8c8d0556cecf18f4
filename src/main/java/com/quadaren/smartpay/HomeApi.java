/*
 * Retrofit declaration of two home-screen reads: getHomeBoards sends the Authorization token,
 * while getWhitelist sends no header.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.HomeBoardEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HomeApi {
    @GET("v1/contentsrv/home_board/list")
    Observable<ArrayList<HomeBoardEntity>> getHomeBoards(@Header("Authorization") String token);

    @GET("v1/recharge/whitelist.json")
    Observable<ArrayList<String>> getWhitelist();
}
