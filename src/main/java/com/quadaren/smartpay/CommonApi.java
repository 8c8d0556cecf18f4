/*
 * Retrofit declaration of shared lookups: industries, bank branches and names, card BIN lookup,
 * file upload, sensitive-word checks and app version review. Each call sends the token as the
 * Authorization header and returns an Observable.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.CheckAppUpdateRequest;
import com.quadaren.smartpay.entity2.response.BankCardEntity;
import com.quadaren.smartpay.entity2.response.CheckAppUpdateEntity;
import com.quadaren.smartpay.entity2.response.IndustryEntity;
import com.quadaren.smartpay.entity2.response.IndustrySubEntity;
import com.quadaren.smartpay.entity2.response.SensitiveWordEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonApi {

    @GET("v1/common/industrys-all")
    Observable<ArrayList<IndustryEntity>> getIndustries(@Header("Authorization") String token);

    @GET("v1/common/industrys/{id}")
    Observable<IndustrySubEntity> getIndustrySub(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Each map entry becomes its own query parameter, so {"bank": "X", "city": "Y"} gives
     * ?bank=X&city=Y. Retrofit rejects a null key or value.
     */
    @GET("v1/common/branch")
    Observable<ArrayList<String>> getBranches(@Header("Authorization") String token, @QueryMap Map<String, Object> options);

    /**
     * Retrofit writes the part name into Content-Disposition as name="...". This value closes that
     * quote and adds a filename, so every upload reads form-data; name="uploadfile";
     * filename="avatar.jpg".
     */
    @Multipart
    @POST("v1/common/upload")
    Observable<UploadEntity> uploadFile(@Header("Authorization") String token,
                                        @Part("uploadfile\"; filename=\"avatar.jpg") RequestBody file);

    @GET("v1/common/banks")
    Observable<ArrayList<String>> getBanks(@Header("Authorization") String token);

    @GET("v1/common/cardbin")
    Observable<BankCardEntity> getBankCard(@Header("Authorization") String token, @Query("sn") String cardNo);

    /**
     * Takes a prebuilt RequestBody, so the caller sets its content type.
     */
    @POST("v1/common/check-sensitive-word")
    Observable<ArrayList<SensitiveWordEntity>> checkSensitiveWords(@Header("Authorization") String token, @Body RequestBody word);

    @POST("v1/application/versionReview")
    Observable<CheckAppUpdateEntity> checkAppVersion(@Header("Authorization") String token, @Body CheckAppUpdateRequest request);
}
