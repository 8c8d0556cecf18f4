package com.brisatix.pushservice.pushsdk.http.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 封装回调数据
 */
public abstract class BrisatixResponse<T extends Result> {

    /**
     * Works only for a direct subclass with a concrete type argument, such as an anonymous
     * BrisatixResponse<ClientIdResponse>. Otherwise the cast to ParameterizedType fails.
     */
    private Type getType() {
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        return pt.getActualTypeArguments()[0];
    }

    /**
     * 根据泛型参数创建结果对象实例
     */
    private <T extends Result> T getActualClass() throws IllegalAccessException, InstantiationException {
        T tClass = null;
        try {
            // For example, "class a.B" becomes "a.B". The class needs an accessible no-argument
            // constructor, and if it is not found, null is returned.
            String name = getType().toString().replace("class ", "").trim();
            Class<?> cls = Class.forName(name);
            tClass = (T) cls.newInstance();
        } catch (ClassNotFoundException e) {
            throw new InstantiationException("no response class " + e.getMessage());
        }
        return tClass;
    }

    /**
     * 解析返回数据
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public void transferSuccess(JSONObject json) throws IllegalAccessException, InstantiationException {
        T result = getActualClass();
        onSuccess(result.transfer(json));
    }

    /**
     * 解析返回数据
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public void transferFailure(JSONObject json) throws IllegalAccessException, InstantiationException {
        T result = getActualClass();
        onFailure(result.transfer(json));
    }

    abstract public void onSuccess(T data);

    /**
     * 异常类型返回
     */
    abstract public void onFailure(Throwable e);

    /**
     * 成功 但是返回异常
     */
    abstract public void onFailure(T data);

}
