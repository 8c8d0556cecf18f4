/*
 * Declares the Retrofit endpoints for merchant users: a refunder status check, create, delete,
 * partial update, paged listing and lookup by id. Each call sends the token as the Authorization
 * header, and the delete and update calls return a Placeholder instead of the user.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.MerchantUserRequest;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MerchantUserApi
{

    @GET("v1/user/merchantUsers/isRefunder")
    Observable<MerchantUserEntity> getRefunderStatus(
            @Header("Authorization") String token
    );

    @POST("v1/user/merchantUsers")
    Observable<MerchantUserEntity> createMerchantUser(
            @Header("Authorization") String token,
            @Body MerchantUserRequest userRequest
    );

    /**
     * The reply is read as a Placeholder, so callers get no user data back from a delete.
     */
    @DELETE("v1/user/merchantUsers/{id}")
    Observable<Placeholder> deleteMerchantUser(
            @Header("Authorization") String token,
            @Path("id") String userId
    );

    /**
     * Uses PATCH with a MerchantUserRequest body, the same request type that createMerchantUser
     * POSTs.
     */
    @PATCH("v1/user/merchantUsers/{id}")
    Observable<Placeholder> updateMerchantUser(
            @Header("Authorization") String token,
            @Path("id") String userId,
            @Body MerchantUserRequest userRequest
    );

    /**
     * Each map entry becomes a query parameter; Retrofit rejects a null map, key or value.
     */
    @GET("v1/user/merchantUsers/page")
    Observable<ResponseList<MerchantUserEntity>> getMerchantUserPage(
            @Header("Authorization") String token,
            @QueryMap Map<String, Object> params
    );

    /**
     * Fetches a single user by the id path segment.
     */
    @GET("v1/user/merchantUsers/{id}")
    Observable<MerchantUserEntity> getMerchantUser(
            @Header("Authorization") String token,
            @Path("id") String userId
    );
}
