/*
 * Declares the Retrofit endpoints for merchant records, audit photos, bank accounts and seller
 * info. Every call takes the token as its Authorization header and yields a single entity, with
 * ids filled into path segments and edited entities sent as the JSON body.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MerchantApi2
{
    /**
     * Only the token is sent; no merchant id is part of the path.
     */
    @GET("v1/general/merchants/audit2")
    Observable<MerchantAuditPhoto> getMerchantAuditPhoto(
        @Header("Authorization") String token
    );

    @GET("v1/general/merchants/{id}")
    Observable<MerchantEntity> getMerchant(
        @Header("Authorization") String token,
        @Path("id") String mchId
    );

    /**
     * Same arguments as submitAuditPhoto; only the path differs, with audit/{id} here and
     * audit/submit/{id} there.
     */
    @PUT("v1/general/merchants/audit/{id}")
    Observable<MerchantAuditPhoto> updateAuditPhoto(
            @Header("Authorization") String token,
            @Path("id") String mchId,
            @Body MerchantAuditPhoto photo
    );

    @PUT("v1/general/merchants/{id}")
    Observable<MerchantEntity> updateMerchant(
        @Header("Authorization") String token,
        @Path("id") String mchId,
        @Body MerchantEntity merchant
    );

    /**
     * Two path segments: merchantId picks the merchant and id picks the account under it, so
     * swapping the strings targets a different resource.
     */
    @PUT("v1/general/merchants/{merchantId}/bankAccounts/{id}")
    Observable<MchBankAccountEntity> updateBankAccount(
        @Header("Authorization") String token,
        @Path("merchantId") String merchantId,
        @Path("id") String bankAccountId,
        @Body MchBankAccountEntity account
    );

    @GET("v1/general/merchants/getSellerInfo")
    Observable<SellerInfoEntity> getSellerInfo(
            @Header("Authorization") String token
    );

    /**
     * Looks a merchant up by its sn path segment instead of by id.
     */
    @GET("v1/general/merchants/sn/{sn}")
    Observable<MerchantEntity> getMerchantBySn(@Header("Authorization") String token, @Path("sn") String sn);

    @PUT("v1/general/merchants/audit/submit/{id}")
    Observable<MerchantAuditPhoto> submitAuditPhoto(
            @Header("Authorization") String token,
            @Path("id") String mchId,
            @Body MerchantAuditPhoto photo
    );

    /**
     * Typed as a single MchBankAccountEntity even though the path names a collection.
     */
    @GET("v1/general/merchants/{merchantId}/bankAccounts")
    Observable<MchBankAccountEntity> getBankAccounts(
            @Header("Authorization") String token,
            @Path("merchantId") String merchantId
    );
}
