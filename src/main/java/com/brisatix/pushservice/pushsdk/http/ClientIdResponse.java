package com.brisatix.pushservice.pushsdk.http;

import com.brisatix.pushservice.pushsdk.http.core.Result;

import org.json.JSONObject;

/**
 * The push server's answer {"code":..,"message":..,"data":{"clientId":..}}; data is null when the answer
 * has none (an error, or a call that returns nothing).
 */
public class ClientIdResponse extends Result {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String clientId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ClientIdResponse transfer(JSONObject json) {
        code = json.optInt("code");
        message = json.isNull("message") ? null : json.optString("message");
        JSONObject d = json.optJSONObject("data");
        if (d != null) {
            data = new Data();
            data.clientId = d.isNull("clientId") ? null : d.optString("clientId");
        }
        return this;
    }
}
