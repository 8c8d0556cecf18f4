package com.a1328pay.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push server of the push SDK at https://push.merchant-pay.example: device
 * registration (GET /api/v1/device/register gives a client id), vendor-token binding
 * (POST /api/v1/device/{clientId}/channel/{channel}, form clientId=<vendor token>) and the SDK's reports
 * (POST /api/v1/report/{received|read|error}). A payment queues a message for every vendor token of the
 * push client that the merchant's users bound on the platform; the vendor stand-in takes it with
 * State.takePush(token) (or GET /api/v1/vendor/{token}/messages from another process). Answers:
 * {"code":200,"message":"success","data":{"clientId":...}}; errors: an HTTP 4xx with {"code","message"}.
 */
final class PushServer {
    /** How long a payment notice is worth delivering (ms). */
    static final long EXPIRY = 10 * State.MINUTE;
    private static long lastMs, seq;
    final Router router = new Router();

    PushServer(State st) {
        router.on("GET", "api/v1/device/register", r -> {
            String token = r.need("deviceToken", "deviceToken 不能为空"), app = r.need("appId", "appId 不能为空");
            String clientId = Http.md5(app + "/" + token).substring(0, 24);
            Rec d = st.devices.get(clientId);
            if (d == null) st.devices.put(clientId, d = Rec.of("clientId", clientId, "deviceToken", token, "appId", app,
                    "channels", new LinkedHashMap<String, String>(), "ctime", st.now()));
            d.with("platform", r.s("platform")).with("version", r.s("version")).with("sdkVersion", r.s("sdkVersion"))
                    .with("brand", r.s("brand")).with("model", r.s("model")).with("appKey", r.s("appKey"));
            return answer(Rec.of("clientId", clientId));
        });
        router.on("POST", "api/v1/device/{clientId}/channel/{channel}", r -> {
            Rec d = st.must(st.devices, r.params.get("clientId"), "设备");
            Map<String, String> form = new LinkedHashMap<>();
            Req.parseForm(r.text(), form);
            String token = form.get("clientId");
            if (token == null || token.isEmpty()) throw new Fail(400, "clientId 不能为空");
            channels(d).put(r.params.get("channel"), token);
            return answer(Rec.of("clientId", d.s("clientId"), "channel", r.params.get("channel")));
        });
        // The vendors' delivery, for a vendor stand-in in another process (in-process: State.takePush).
        router.on("GET", "api/v1/vendor/{token}/messages", r -> answer(st.takePush(r.params.get("token"))));
        router.on("POST", "api/v1/report/{event}", r -> {
            Map<String, String> form = new LinkedHashMap<>(r.query);
            Req.parseForm(r.text(), form);
            Rec report = new Rec().with("event", r.params.get("event")).with("time", st.now());
            report.putAll(form);
            st.pushReports.add(report);
            return answer(null);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> channels(Rec device) {
        return (Map<String, String>) device.get("channels");
    }

    private static Rec answer(Object data) {
        return Rec.of("code", 200, "message", "success", "data", data);
    }

    /** A Snowflake id: milliseconds since 1970 shifted left 22 bits, worker 1 in bits 12-21, a sequence below. */
    static synchronized String snowflake(long now) {
        seq = now == lastMs ? (seq + 1) & 0xfff : 0;
        lastMs = now;
        return String.valueOf((now << 22) | (1L << 12) | seq);
    }

    /** Queues the payment notice for the devices bound by the order's merchant users (owners and the store's staff). */
    static void paid(State st, Rec order) {
        for (Rec u : st.users.values()) {
            if (u.is("deleted") || u.s("push_client_id") == null || !u.s("merchant_id").equals(order.s("merchant_id"))
                    || (u.s("store_id") != null && !u.s("store_id").equals(order.s("store_id")))) continue;
            Rec d = st.devices.get(u.s("push_client_id"));
            if (d == null) continue;
            Rec rate = Platform.rateOf(st.merchants.get(order.s("merchant_id")), String.valueOf(order.i("payway")));
            String amount = Platform.yuan(order.l("total")), way = rate == null ? "" : rate.s("name");
            Rec payload = Rec.of("msg", Rec.of("title", "收款到账", "body", way + "收款" + amount + "元"),
                    "voice_type", u.i("voice_flag") == 1 ? String.valueOf(u.i("voice_type")) : null,
                    "audio", Rec.of("amountKey", order.l("total"), "text", "转入账户" + amount + "元", "type", "amount"),
                    "order_sn", order.s("sn"), "store_id", order.s("store_id"));
            String msg = Http.json(Rec.of("id", snowflake(st.now()), "expiry", EXPIRY, "payload", Http.json(payload), "action", ""));
            for (String token : channels(d).values()) {
                List<String> q = st.pushQueue.get(token);
                if (q == null) st.pushQueue.put(token, q = new ArrayList<>());
                q.add(msg);
            }
            State.log("push to " + d.s("clientId") + ": " + msg);
        }
    }
}
