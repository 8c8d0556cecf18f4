/*
 * Gives Weex pages a key-value store backed by the shared PreferencesHelper, reporting the name
 * hmStorage. setStorage writes every entry of the map in one putAll call and never answers its
 * callback. getStorage and removeStorage reply through their callbacks. clearStorage empties the
 * store with no reply.
 */
package com.quadaren.service.container.modules;

import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.ResultUtil;
import com.quadaren.smartpay.WeexMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class WeexStorageModule extends WeexBaseModule {

    @WeexMethod
    public void setStorage(final Map<String, Object> map, final JSCallback callback) {
        if (map == null || map.keySet().size() == 0) {
            return;
        } else {
            PreferencesHelper.getInstance().putAll(map);
        }
    }

    @WeexMethod
    public void getStorage(final String key, final JSCallback callback) {
        if (key == null || key.trim().length() == 0) {
            // A blank key is rejected before any lookup. The callback is used without a null
            // check, so these methods expect one.
            callback.invokeAndKeepAlive(ResultUtil.error("必须指定缓存键值"));
            return;
        }

        Object object = PreferencesHelper.getInstance().get(key);
        // A null result, whatever its cause, gives the not-found error rather than a success
        // carrying null.
        if (object == null) {
            callback.invokeAndKeepAlive(ResultUtil.error("该值不存在"));
        } else {
            callback.invokeAndKeepAlive(ResultUtil.success(object));
        }
    }

    @WeexMethod
    public void removeStorage(final String key, final JSCallback callback) {
        if (key == null || key.trim().length() == 0) {
            callback.invokeAndKeepAlive(ResultUtil.error("空键值，忽略操作"));
        } else {
            // Success is sent without checking whether the key was ever stored.
            PreferencesHelper.getInstance().remove(key);
            callback.invokeAndKeepAlive(ResultUtil.success(""));
        }
    }

    @WeexMethod
    public void clearStorage() {
        PreferencesHelper.getInstance().clear();
    }

    @Override
    public String moduleName() {
        return "hmStorage";
    }
}
