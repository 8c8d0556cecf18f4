/*
 * Declares two authenticated GET endpoints: the tenant at v1/general/tenants/{tenantId} and its
 * brands one segment below. The same tenantId string fills the path in both.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface TenantService {

    @GET("v1/general/tenants/{tenantId}")
    Observable<TenantEntity> getTenant(@Header("Authorization") String token,
                                       @Path("tenantId") String tenantId);

    @GET("v1/general/tenants/{tenantId}/brands")
    Observable<TenantBrandEntity> getTenantBrands(@Header("Authorization") String token,
                                                  @Path("tenantId") String tenantId);


}
