/*
 * Retrofit declaration of per-merchant channel queries for contract status and fee rates, both
 * addressed by tenant and merchant serial numbers in the path.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.FreeRate;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ChannelApi {

    /**
     * API getMerchantContractStatus
     * 查询商户签约状态
     *
     * @param token  token
     * @param tenant tenant
     * @param mchSn  merchant SN
     */
    @GET("v1/channels/{tenant_sn}/findssp/{mch_sn}")
    Observable<MerchantContractStatus> getMerchantContractStatus(@Header("Authorization") String token,
                                                                 @Path("tenant_sn") String tenant, @Path("mch_sn") String mchSn);

    /**
     * Same path shape as getMerchantContractStatus: tenant "t1" and mchSn "m9" give
     * v1/channels/t1/feerate/m9. The reply is decoded as a list of FreeRate.
     */
    @GET("v1/channels/{tenant_sn}/feerate/{mch_sn}")
    Observable<ArrayList<FreeRate>> getFeeRates(@Header("Authorization") String token,
                                                @Path("tenant_sn") String tenant, @Path("mch_sn") String mchSn);

}
