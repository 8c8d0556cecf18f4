package com.a1328pay.standin;

import java.util.Map;

/**
 * Stand-in for the payment gateway at https://api.merchant-pay.example/ that the upay SDK calls
 * (terminal/activate, terminal/checkin, upay/v2/pay|refund|query|cancel|precreate, terminal/uploadLog).
 * Requests carry "Authorization: <sn> <md5(body + key)>" (the vendor's sn and key for activate, the
 * terminal's otherwise); each answer carries the same kind of signature over its body. Answers:
 * {"result_code":"200","biz_response":{"result_code":"PAY_SUCCESS",...,"data":{order}}}, or on a request
 * error {"result_code":"400","error_code":...,"error_message":...}. Terminals are the platform's (State).
 */
final class Gateway {
    /** An answer body with the signature to send in its Authorization header (null: unsigned). */
    static final class Signed {
        final int status;
        final String body;
        final String sign;

        Signed(int status, String body, String sign) {
            this.status = status;
            this.body = body;
            this.sign = sign;
        }
    }

    private final State st;
    private final Platform platform;
    final Router router = new Router();

    Gateway(State st, Platform platform) {
        this.st = st;
        this.platform = platform;
        router.on("POST", "terminal/activate", r -> signed(r, true, this::activate));
        router.on("POST", "terminal/checkin", r -> signed(r, false,
                (req, t) -> keys(t.with("device_id", req.s("device_id")).with("checkin_time", st.now()))));
        router.on("POST", "upay/v2/pay", r -> signed(r, false, this::pay));
        router.on("POST", "upay/v2/precreate", r -> signed(r, false, this::precreate));
        router.on("POST", "upay/v2/refund", r -> signed(r, false, this::refund));
        router.on("POST", "upay/v2/query", r -> signed(r, false, (req, t) -> biz("SUCCESS", null, null, data(order(req, t)))));
        router.on("POST", "upay/v2/cancel", r -> signed(r, false, this::cancel));
        router.on("POST", "terminal/uploadLog", r -> {
            int n = 0;
            for (Map.Entry<String, byte[]> p : r.multipart().entrySet())
                if (!p.getKey().startsWith("filename:")) {
                    st.terminalLogs.add(Rec.of("name", p.getKey(), "size", p.getValue().length, "time", st.now()));
                    n++;
                }
            return new Signed(200, Http.json(Rec.of("result_code", "200", "biz_response", Rec.of("result_code", "UPLOAD_SUCCESS", "count", n))), null);
        });
    }

    interface Call {
        Rec run(Req r, Rec terminal);
    }

    private static Rec error(String code, String message) {
        return Rec.of("result_code", "400", "error_code", code, "error_message", message);
    }

    private static Rec biz(String result, String errorCode, String message, Rec data) {
        return Rec.of("result_code", "200", "biz_response", Rec.of("result_code", result, "error_code", errorCode, "error_message", message, "data", data));
    }

    /** Checks the request's signature, runs the call and signs its answer with the same key. */
    private Signed signed(Req r, boolean vendor, Call call) {
        String[] auth = (r.header("Authorization") == null ? "" : r.header("Authorization").trim()).split("\\s+");
        Rec terminal = null;
        String key = null;
        if (vendor && auth[0].equals(State.VENDOR_SN)) key = State.VENDOR_KEY;
        if (!vendor) for (Rec t : st.terminals.values()) if (t.s("sn").equals(auth[0])) terminal = t;
        if (terminal != null) key = terminal.s("key");
        if (key == null) return new Signed(400, Http.json(error("ILLEGAL_SN", "终端或开发者不存在")), null);
        Rec answer;
        if (auth.length != 2 || !auth[1].equalsIgnoreCase(Http.md5(r.text() + key))) answer = error("ILLEGAL_SIGN", "签名验证失败");
        else if (terminal != null && terminal.i("status") != 1) answer = error("TERMINAL_DISABLED", "终端已停用");
        else if (terminal != null && r.s("terminal_sn") != null && !terminal.s("sn").equals(r.s("terminal_sn")))
            answer = error("INVALID_PARAMS", "terminal_sn 与签名不符");
        else {
            try {
                answer = call.run(r, terminal);
            } catch (Fail f) {
                answer = error(f.status == 404 ? "ORDER_NOT_EXIST" : "INVALID_PARAMS", f.getMessage());
            }
        }
        String body = Http.json(answer);
        return new Signed(200, body, auth[0] + " " + Http.md5(body + key));
    }

    private static Rec keys(Rec t) {
        return Rec.of("result_code", "200", "biz_response", Rec.of("terminal_sn", t.s("sn"), "terminal_key", t.s("key")));
    }

    private Rec activate(Req r, Rec none) {
        r.need("device_id", "device_id 不能为空");
        Rec code = st.terminalCodes.get(r.need("code", "激活码不能为空"));
        if (code == null || code.i("remaining") <= 0 || code.l("expire_time") < st.now()) return error("ILLEGAL_CODE", "激活码无效或已用完");
        code.put("remaining", code.i("remaining") - 1);
        Rec store = st.stores.get(code.s("store_id"));
        String name = r.s("name") != null ? r.s("name") : code.s("default_terminal_name");
        Rec t = platform.newTerminal(store, code.l("maya") == 1 ? 30 : 20, name, r.s("device_id"));
        t.with("client_sn", r.s("client_sn")).with("vendor_app_appid", r.s("app_id")).with("os_info", r.s("os_info")).with("activation_code", code.s("code"));
        return keys(t);
    }

    private static long cents(Req r, String field) {
        String v = r.need(field, field + " 不能为空");
        if (!v.matches("\\d{1,12}") || Long.parseLong(v) <= 0) throw new Fail(400, field + " 必须为正整数，以分为单位");
        return Long.parseLong(v);
    }

    /** The payway a customer's payment code belongs to (1 Alipay, 3 WeChat, 17 UnionPay), or 0. */
    /** Alipay is payway 2 here, as the app's filters ask for it; the SDK's PayWay still names it 1. */
    private static String alipay2(String payway) {
        return "1".equals(payway) ? "2" : payway;
    }

    static int paywayOf(String code) {
        if (code == null || !code.matches("\\d{16,24}")) return 0;
        int p = Integer.parseInt(code.substring(0, 2));
        return p >= 10 && p <= 15 ? 3 : p >= 25 && p <= 30 ? 2 : p == 62 ? 17 : 0;
    }

    private Rec newOrder(Req r, Rec t, long total) {
        String clientSn = r.need("client_sn", "client_sn 不能为空");
        for (Rec o : st.orders.values())
            if (o.s("merchant_id").equals(t.s("merchant_id")) && clientSn.equals(o.s("client_sn"))) throw new Fail(400, "商户订单号重复");
        Rec o = Rec.of("sn", st.sn("78"), "client_sn", clientSn, "terminal_id", t.s("id"), "terminal_sn", t.s("sn"), "store_id", t.s("store_id"),
                "merchant_id", t.s("merchant_id"), "tenant_id", t.s("tenant_id"), "subject", r.need("subject", "subject 不能为空"),
                "description", r.s("description"), "operator", r.need("operator", "operator 不能为空"), "total", total, "refunded", 0L,
                "status", 0, "ctime", st.now(), "reflect", r.s("reflect"));
        st.orders.put(o.s("sn"), o);
        return o;
    }

    private Rec pay(Req r, Rec t) {
        long total = cents(r, "total_amount");
        String code = r.need("dynamic_id", "dynamic_id 不能为空");
        Rec o = newOrder(r, t, total);
        int payway = paywayOf(code);
        o.with("dynamic_id", code).with("payway", payway);
        String why = null;
        if (payway == 0) why = "付款码无效，请刷新付款码后重试";
        else if (r.s("payway") != null && !alipay2(r.s("payway")).equals(String.valueOf(payway))) why = "付款码与支付方式不符";
        else if (Platform.rateOf(st.merchants.get(t.s("merchant_id")), String.valueOf(payway)) == null) why = "商户未开通该支付方式";
        else {
            for (Rec x : st.orders.values())
                if (x != o && code.equals(x.s("dynamic_id")) && x.i("status") != 1300) why = "付款码已使用，请刷新付款码后重试";
            long today = 0, dayStart = Platform.startOf(Platform.day(st.now()));
            for (Rec x : st.txns.values())
                if (x.s("merchant_id").equals(t.s("merchant_id")) && x.i("status") == 2000 && x.l("ctime") >= dayStart)
                    today += x.i("type") == 30 ? x.l("original_amount") : -x.l("original_amount");
            if (why == null && today + total > st.merchants.get(t.s("merchant_id")).l("daily_limit")) why = "超出商户单日收款限额";
        }
        if (why != null) {
            o.with("status", 1300).with("finish_time", st.now()).with("error_message", why);
            txn(st, o, 30, 2001, total, 0);
            return biz("PAY_FAIL", "PAY_FAIL", why, data(o));
        }
        settle(st, o, code);
        return biz("PAY_SUCCESS", null, null, data(o));
    }

    private Rec precreate(Req r, Rec t) {
        long total = cents(r, "total_amount");
        String payway = alipay2(r.need("payway", "payway 不能为空"));
        if (Platform.rateOf(st.merchants.get(t.s("merchant_id")), payway) == null) throw new Fail(400, "商户未开通该支付方式");
        Rec o = newOrder(r, t, total).with("payway", Integer.parseInt(payway));
        o.put("qr_code", State.H5 + "qr/" + o.s("sn"));
        return biz("PRECREATE_SUCCESS", null, null, data(o));
    }

    private Rec order(Req r, Rec t) {
        String sn = r.s("sn"), clientSn = r.s("client_sn");
        for (Rec o : st.orders.values())
            if (o.s("merchant_id").equals(t.s("merchant_id")) && (sn != null ? sn.equals(o.s("sn")) : clientSn != null && clientSn.equals(o.s("client_sn"))))
                return o;
        throw new Fail(404, "订单不存在");
    }

    private Rec refund(Req r, Rec t) {
        Rec o = order(r, t);
        String no = r.need("refund_request_no", "refund_request_no 不能为空");
        long amount = cents(r, "refund_amount");
        for (Rec x : st.txns.values())
            if (x.s("order_sn").equals(o.s("sn")) && no.equals(x.s("refund_request_no"))) return biz("REFUND_SUCCESS", null, null, data(o));
        Rec op = r.s("operator") == null ? null : st.users.get(r.s("operator"));
        String why = null;
        if (op != null && !State.canRefund(op)) why = "该操作员没有退款权限";
        else if (o.i("status") != 1200 && o.i("status") != 2210) why = "订单当前状态不能退款";
        else if (amount > o.l("total") - o.l("refunded")) why = "退款金额超过可退金额";
        if (why != null) return biz("REFUND_FAIL", "REFUND_FAIL", why, data(o));
        o.put("refunded", o.l("refunded") + amount);
        o.put("status", o.l("refunded") == o.l("total") ? 2201 : 2210);
        Rec x = txn(st, o, 11, 2000, amount, -Math.round(amount * rate(o) / 100));
        x.with("refund_request_no", no).with("operator", r.s("operator") != null ? r.s("operator") : o.s("operator"));
        return biz("REFUND_SUCCESS", null, null, data(o).with("refund_amount", String.valueOf(amount)));
    }

    private Rec cancel(Req r, Rec t) {
        Rec o = order(r, t);
        if (o.i("status") == 0) o.put("status", 3201);
        else if (o.i("status") == 1200 && o.l("refunded") == 0) {
            txn(st, o, 10, 2000, o.l("total"), -feeOf(o));
            o.with("refunded", o.l("total")).with("status", 3201);
        } else return biz("CANCEL_FAIL", "CANCEL_FAIL", "订单当前状态不能撤单", data(o));
        o.put("finish_time", st.now());
        return biz("CANCEL_SUCCESS", null, null, data(o));
    }

    private long feeOf(Rec o) {
        for (Rec x : st.txns.values()) if (x.s("order_sn").equals(o.s("sn")) && x.i("type") == 30) return x.l("fee");
        return 0;
    }

    private double rate(Rec o) {
        Rec rate = Platform.rateOf(st.merchants.get(o.s("merchant_id")), String.valueOf(o.i("payway")));
        return rate == null ? 0 : Double.parseDouble(rate.s("fee_rate"));
    }

    /** Marks an order paid by a customer: its pay transaction, and the push to the merchant's devices. */
    static void settle(State st, Rec o, String buyerCode) {
        o.with("status", 1200).with("finish_time", st.now()).with("dynamic_id", buyerCode)
                .with("buyer_login", buyerCode.substring(0, 4) + "****" + buyerCode.substring(buyerCode.length() - 4));
        Rec rate = Platform.rateOf(st.merchants.get(o.s("merchant_id")), String.valueOf(o.i("payway")));
        double pct = rate == null ? 0 : Double.parseDouble(rate.s("fee_rate"));
        txn(st, o, 30, 2000, o.l("total"), Math.round(o.l("total") * pct / 100));
        PushServer.paid(st, o);
    }

    static Rec txn(State st, Rec o, int type, int status, long amount, long fee) {
        Rec rate = Platform.rateOf(st.merchants.get(o.s("merchant_id")), String.valueOf(o.i("payway")));
        Rec x = Rec.of("tsn", st.sn("88"), "order_sn", o.s("sn"), "type", type, "status", status, "original_amount", amount,
                "effective_amount", amount, "paid_amount", status == 2000 ? amount : 0, "payway", o.i("payway"), "sub_payway", 1,
                "ctime", st.now(), "finish_time", st.now(), "fee_rate", rate == null ? "0" : rate.s("fee_rate"), "fee", status == 2000 ? fee : 0,
                "operator", o.s("operator"), "terminal_id", o.s("terminal_id"), "terminal_sn", o.s("terminal_sn"), "store_id", o.s("store_id"),
                "merchant_id", o.s("merchant_id"), "tenant_id", o.s("tenant_id"), "subject", o.s("subject"), "body", o.s("description"),
                "buyer_login", o.s("buyer_login"));
        st.txns.put(x.s("tsn"), x);
        return x;
    }

    private static final String[] ORDER_STATUS = {"0", "CREATED", "1200", "PAID", "1300", "PAY_ERROR", "2201", "REFUNDED",
            "2210", "PARTIAL_REFUNDED", "3201", "CANCELED"};

    /** The order as the SDK reads it (amounts in cents as strings, times in ms as strings). */
    private Rec data(Rec o) {
        String orderStatus = null;
        for (int i = 0; i < ORDER_STATUS.length; i += 2) if (ORDER_STATUS[i].equals(o.s("status"))) orderStatus = ORDER_STATUS[i + 1];
        String tradeNo = null;
        for (Rec x : st.txns.values()) if (x.s("order_sn").equals(o.s("sn")) && x.i("type") == 30) tradeNo = x.s("tsn");
        int s = o.i("status");
        return Rec.of("sn", o.s("sn"), "client_sn", o.s("client_sn"), "trade_no", tradeNo, "terminal_sn", o.s("terminal_sn"),
                "status", s == 0 ? "IN_PROG" : s == 1300 ? "FAIL" : "SUCCESS", "order_status", orderStatus,
                "payway", String.valueOf(o.i("payway")), "sub_payway", "1", "payer_login", o.s("buyer_login"),
                "total_amount", String.valueOf(o.l("total")), "net_amount", String.valueOf(o.l("total") - o.l("refunded")),
                "subject", o.s("subject"), "description", o.s("description"), "operator", o.s("operator"), "reflect", o.s("reflect"),
                "qr_code", o.s("qr_code"), "finish_time", o.get("finish_time") == null ? null : o.s("finish_time"),
                "channel_finish_time", o.get("finish_time") == null ? null : o.s("finish_time"));
    }
}
