/*
 * Hands Weex pages the first user record from UserInfoApi, reporting the name hmOpenApi.
 * getUserInfo replies through a callback. getUserInfoSync, marked uiThread = false, returns the
 * record turned into a map by ReflectUtils. Both fetch with a null argument and take element 0 of
 * the returned list.
 */
package com.quadaren.service.container.modules;

import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.ResultUtil;
import com.quadaren.smartpay.UserInfoApi;
import com.quadaren.smartpay.WeexMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class WeexOpenApiModule extends WeexBaseModule {



    @WeexMethod()
    public void getUserInfo(JSCallback callback) {
        if (callback == null) {
            return;
        }

        callback.invokeAndKeepAlive(ResultUtil.success(new UserInfoApi().fetchUserInfo(null).get(0)));
    }


    @WeexMethod(uiThread = false)
    public Map<String, Object> getUserInfoSync() {
        return ReflectUtils.toMap(new UserInfoApi().fetchUserInfo(null).get(0));
    }

    @Override
    public String moduleName() {
        return "hmOpenApi";
    }
}
