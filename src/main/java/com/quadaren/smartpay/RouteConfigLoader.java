package com.quadaren.smartpay;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the route table in assets/route_config.json: a JSON array of {"path": "/group/name",
 * "class": "..."} entries, one for each @Route or @RouterPath class, and {"class": "..."} entries
 * for the route interceptors.
 */
public final class RouteConfigLoader {
    public static final String ROUTE_ASSET = "route_config.json";

    private static final RouteConfigLoader INSTANCE = new RouteConfigLoader();

    private RouteConfigLoader() {
    }

    public static RouteConfigLoader getInstance() {
        return INSTANCE;
    }

    /** Every entry of the route table; an empty array when the asset is missing or broken. */
    public JSONArray loadRouteTable(Context context) {
        try (InputStream in = context.getAssets().open(ROUTE_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e(ARouterConstants.tag, "route table " + ROUTE_ASSET + " unreadable", e);
            return new JSONArray();
        }
    }

    /**
     * The scheme links RouterManager resolves, {"path": "home/main", "target": "/home/main"}: the
     * link ssrapp://home/main opens the route /home/main.
     */
    public JSONArray loadRoutes(Context context) {
        JSONArray table = loadRouteTable(context);
        JSONArray links = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            JSONObject entry = table.optJSONObject(i);
            String path = entry == null ? "" : entry.optString("path");
            if (path.startsWith("/")) {
                try {
                    links.put(new JSONObject().put("path", path.substring(1)).put("target", path));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return links;
    }
}
