package com.brisatix.upay;

import com.a1328pay.standin.State;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the SDK's tests need from the stand-in platform, asked as the app asks it (seed owner's
 * login): a store's app terminal (sn, key) and activation codes.
 */
final class StandInPlatform {
    private static final String OAPI = "https://oapi.merchant-pay.example/";
    /** The app's pay server (ServerConfig.getPayServerAddress()). */
    static final String GATEWAY = "https://api.merchant-pay.example/";
    private final String token;
    final String storeId;

    StandInPlatform() throws Exception {
        JSONObject login = call("POST", "v1/user/token/app/login", null,
                new JSONObject().put("cellphone", State.SEED_PHONE).put("password", State.SEED_PASSWORD));
        String merchantId = login.getJSONArray("mchInfos").getJSONObject(0).getString("merchant_id");
        token = call("POST", "v1/user/token/msp", null,
                new JSONObject().put("auth_code", login.getString("auth_code")).put("merchant_id", merchantId)).getString("token");
        storeId = call("GET", "v1/general/stores", token, null).getJSONArray("results").getJSONObject(0).getString("id");
    }

    /** The store's app terminal for this device: {sn, key}. */
    String[] terminal(String fingerprint) throws Exception {
        JSONObject t = call("GET", "v1/terminalsrv/terminals/app_sec/" + storeId + "?device_fingerprint=" + fingerprint, token, null);
        return new String[]{t.getString("sn"), t.getString("key")};
    }

    String activationCode() throws Exception {
        return call("POST", "v1/terminalsrv/terminal_code", token, new JSONObject().put("store_id", storeId)).getString("code");
    }

    private static JSONObject call(String method, String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(OAPI + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) throw new AssertionError(path + ": HTTP " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString("UTF-8"));
        }
    }

    /** A customer's WeChat payment code (18 digits starting 13). */
    static String customerCode() {
        return "13" + String.format("%016d", (long) (Math.random() * 1e16));
    }
}
