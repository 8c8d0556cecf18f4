/*
 * Maps the store resource onto HTTP verbs for Retrofit. A POST to the collection creates a store,
 * a GET on the collection lists stores with query parameters, and GET, PUT and DELETE on
 * stores/{id} address one store. Every method takes the token as its Authorization header.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.StoreRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface StoreService {

    @POST("v1/general/stores")
    Observable<StoreEntity> createStore(@Header("Authorization") String token,
                                        @Body StoreRequest request);

    /**
     * Retrofit rejects a null id here, because a path parameter must have a value.
     */
    @GET("v1/general/stores/{id}")
    Observable<StoreEntity> getStore(@Header("Authorization") String token,
                                     @Path("id") String id);

    @PUT("v1/general/stores/{id}")
    Observable<StoreEntity> updateStore(@Header("Authorization") String token,
                                        @Path("id") String id,
                                        @Body StoreRequest request);

    @DELETE("v1/general/stores/{id}")
    Observable<Placeholder> deleteStore(@Header("Authorization") String token,
                                        @Path("id") String id);

    @GET("v1/general/stores")
    Observable<ResponseList<StoreEntity>> listStores(@Header("Authorization") String token,
                                                     @QueryMap Map<String, Object> params);

}
