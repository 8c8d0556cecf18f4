/*
 * Serialization service registered on the route /service/json that hands each JSON conversion to
 * JsonUtils. init does nothing, so no setup call is needed before the conversions.
 */
package com.quadaren.service.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.quadaren.smartpay.JsonUtils;
import com.quadaren.smartpay.ParseFeature;
import com.quadaren.smartpay.Route;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JsonUtils.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // An empty ParseFeature array passes no parse features to the Type-based parse.
        return JsonUtils.fromJson(input, clazz, new ParseFeature[0]);
    }
}
