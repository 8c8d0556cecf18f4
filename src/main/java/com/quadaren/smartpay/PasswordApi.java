package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.request.ResetPasswordRequest;
import com.quadaren.smartpay.entity2.request.SmsCodeRequest;
import com.quadaren.smartpay.entity2.request.VerifySmsCodeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

/**
 * All three calls return Placeholder. PasswordRepository fills the token from getTempToken, not
 * from the login token.
 */
public interface PasswordApi {

    /**
     * API sendSmsCode
     * 发送短信验证码
     *
     * @param token     token
     * @param codeParam SmsCodeRequest
     */
    @POST("v1/user/accounts/sendSmsCodeByCellphone")
    Observable<Placeholder> sendSmsCode(@Header("Authorization") String token, @Body SmsCodeRequest codeParam);

    /**
     * API verifySmsCode
     * 验证短信验证码
     *
     * @param token         token
     * @param verifyRequest VerifySmsCodeRequest
     */
    @POST("v1/user/accounts/verifySmsCode")
    Observable<Placeholder> verifySmsCode(@Header("Authorization") String token, @Body VerifySmsCodeRequest verifyRequest);

    /**
     * API resetPassword
     * 重置密码
     *
     * @param token   token
     * @param request ResetPasswordRequest
     */
    @PATCH("v1/user/accounts/resetPassword")
    Observable<Placeholder> resetPassword(@Header("Authorization") String token,@Body ResetPasswordRequest request);

}
