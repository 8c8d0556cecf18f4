package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.AccountRequest;
import com.quadaren.smartpay.entity2.request.ModifyPasswordRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call puts the caller's token into the Authorization header as given; nothing is added to
 * it. modifyPassword and deleteAccount are typed as Placeholder, not an entity. The fixed paths
 * such as getAccountByCellphone and isCellphoneRegistered share the v1/user/accounts/ prefix with
 * {id}, so an id equal to one of those words builds the same URL.
 */
public interface AccountApi {
    /**
     * API createAccount
     * 会员账户开户
     *
     * @param token   token
     * @param request AccountRequest
     * @return AccountEntity
     */
    @POST("v1/user/accounts")
    Observable<AccountEntity> createAccount(@Header("Authorization") String token, @Body AccountRequest request);

    /**
     * API getAccountByCell
     * 通过手机号码查询会员账户
     *
     * @param token     token
     * @param cellphone 手机号码
     */
    @GET("v1/user/accounts/getAccountByCellphone")
    Observable<AccountEntity> getAccountByCellphone(@Header("Authorization") String token,
                                                    @Query("cellphone") String cellphone);

    /**
     * API isCellphoneRegistered
     * 判断会员账户的手机号码是否已经注册
     *
     * @param token     token
     * @param cellphone 手机号码
     */
    @GET("v1/user/accounts/isCellphoneRegistered")
    Observable<Boolean> isCellphoneRegistered(@Header("Authorization") String token, @Query("cellphone") String cellphone);

    /**
     * API modifyPassword
     * 修改密码
     *
     * @param token   token
     * @param request ModifyPasswordRequest
     */
    @PATCH("v1/user/accounts/modifyPassword")
    Observable<Placeholder> modifyPassword(@Header("Authorization") String token, @Body ModifyPasswordRequest request);

    /**
     * API getAccount
     * 根据会员账户id取得会员账户信息
     *
     * @param token token
     * @param id    会员ID
     * @return AccountEntity
     */
    @GET("v1/user/accounts/{id}")
    Observable<AccountEntity> getAccount(@Header("Authorization") String token, @Path("id") String id);

    /**
     * API deleteAccount
     * 根据会员账户id删除会员账户
     *
     * @param token token
     * @param id    会员ID
     * @return Placeholder
     */
    @DELETE("v1/user/accounts/{id}")
    Observable<Placeholder> deleteAccount(@Header("Authorization") String token, @Path("id") String id);

    /**
     * API updateAccount
     * 根据会员账户id更新会员账户信息
     *
     * @param token      token
     * @param id         会员ID
     * @param updateInfo AccountRequest
     * @return AccountEntity
     */
    @PATCH("v1/user/accounts/{id}")
    Observable<AccountEntity> updateAccount(@Header("Authorization") String token, @Path("id") String id, @Body AccountRequest updateInfo);
}
