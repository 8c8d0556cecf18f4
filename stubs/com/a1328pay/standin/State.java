package com.a1328pay.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in servers: the in-memory state that the merchant platform, the payment gateway and the push
 * server share (accounts, merchants, stores, users, tokens, terminals, orders, uploads, push
 * devices...), its seed, and the public hooks tests use to read it or to do what only an operator or a
 * customer could do. Every answer of the servers is computed from this state.
 */
public final class State {
    /** The seeded account: the merchant's owner. */
    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_PASSWORD = "abc12345";
    /** The seeded cashier's phone; the cashier has no account until it is bound by its QR link. */
    public static final String CASHIER_PHONE = "13900139000";
    /** The upay SDK's vendor id and key, which sign terminal/activate. */
    public static final String VENDOR_SN = "91800001";
    public static final String VENDOR_KEY = "6f0b3c5e9a2d4f7e8c1b0a9d7e6f5a4b";
    public static final String OWNER_ROLE = "37cdcd20-d70a-11e6-808c-00163e004d43";
    public static final String MANAGER_ROLE = "21573506-d70a-11e6-808c-00163e004d43";
    public static final String CASHIER_ROLE = "48b68783-d70a-11e6-808c-00163e004d43";
    public static final String REFUND_ROLE = "84279d48-d70d-11e6-808c-00163e004d43";
    static final String H5 = "https://h5.merchant-pay.example/";
    static final String IMAGES = "http://images.example/";
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    final SecureRandom rnd = new SecureRandom();
    final Map<String, Rec> accounts = new LinkedHashMap<>(), tenants = new LinkedHashMap<>(), merchants = new LinkedHashMap<>(),
            stores = new LinkedHashMap<>(), users = new LinkedHashMap<>(), tokens = new LinkedHashMap<>(), sms = new LinkedHashMap<>(),
            terminals = new LinkedHashMap<>(), terminalCodes = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            txns = new LinkedHashMap<>(), devices = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, List<String>> pushQueue = new LinkedHashMap<>();
    final List<Rec> industries = new ArrayList<>(), banks = new ArrayList<>(), boards = new ArrayList<>(), printers = new ArrayList<>(),
            prints = new ArrayList<>(), versions = new ArrayList<>(), pushReports = new ArrayList<>(), terminalLogs = new ArrayList<>();
    /** The ctime of the last row of each trade page listed (Platform.until). */
    final Set<Long> pageEnds = new HashSet<>();
    final List<String> sensitiveWords = new ArrayList<>(Arrays.asList("赌博", "诈骗", "代开发票"));
    private long seq = 1000;

    State() {
        seed();
    }

    /** Forgets everything and seeds again (for tests that need the seed as it was). */
    public synchronized void reset() {
        for (Map<String, ?> m : Arrays.asList(accounts, tenants, merchants, stores, users, tokens, sms, terminals, terminalCodes, orders, txns,
                devices, files, pushQueue)) m.clear();
        for (List<?> l : Arrays.asList(industries, banks, boards, printers, prints, versions, pushReports, terminalLogs)) l.clear();
        pageEnds.clear();
        seed();
    }

    // ---- ids, time, log ----

    long now() {
        return System.currentTimeMillis();
    }

    String id() {
        return Long.toHexString(now()) + String.format("%08x", rnd.nextInt());
    }

    /** A serial number: prefix, then digits from time and a counter. */
    String sn(String prefix) {
        return prefix + (now() % 10_000_000_000L) + (++seq % 10_000);
    }

    String secret() {
        return Http.md5(id() + rnd.nextLong());
    }

    static void log(String s) {
        System.out.println("[standin] " + s);
    }

    // ---- seed ----

    private void seed() {
        long t = now() - 30 * DAY;
        Rec tenant = put(tenants, Rec.of("id", id(), "sn", "TN" + sn(""), "name", "示例收单服务商", "alias", "示例收单", "ctime", t,
                "contact_name", "客服中心", "contact_phone", "400-000-0000", "province", "上海市", "city", "上海市", "status", 1));
        tenant.put("brand", Rec.of("id", id(), "tenant_id", tenant.s("id"), "name", "示例收款", "alias", "示例收款",
                "tenant_website", H5, "merchant_service_website", H5 + "service", "contact_phone", "400-000-0000",
                "contact_email", "service@merchant-pay.example", "contact_address", "上海市徐汇区", "ctime", t, "mtime", t, "version", 1));
        industry("餐饮", "中餐", "快餐", "饮品");
        Rec retail = industry("零售", "便利店", "超市");
        industry("生活服务", "美容美发", "洗衣");
        bank("中国工商银行", "ICBC", "622202", 19, "上海徐汇支行", "上海静安支行");
        bank("中国建设银行", "CCB", "621700", 19, "上海漕河泾支行", "上海南京西路支行");
        bank("招商银行", "CMB", "622588", 16, "上海徐家汇支行", "上海陆家嘴支行");
        Rec owner = put(accounts, Rec.of("id", id(), "name", "张三", "cellphone", SEED_PHONE, "password", SEED_PASSWORD,
                "gender", "1", "status", "1", "ctime", t, "mtime", t, "version", "1"));
        Rec mch = newMerchant("示例便利店", SEED_PHONE, "张三", firstSub(retail), t);
        mch.put("owner_account_id", owner.s("id"));
        newUser(mch, null, owner.s("id"), "张三", SEED_PHONE, Arrays.asList(OWNER_ROLE)).put("status", 1);
        Rec s1 = newStore(mch, Rec.of("name", "示例便利店(徐汇店)", "province", "上海市", "city", "上海市", "district", "徐汇区",
                "street_address", "漕溪北路1号", "contact_name", "张三", "contact_cellphone", SEED_PHONE));
        newStore(mch, Rec.of("name", "示例便利店(静安店)", "province", "上海市", "city", "上海市", "district", "静安区",
                "street_address", "南京西路2号", "contact_name", "张三", "contact_cellphone", SEED_PHONE));
        newUser(mch, s1.s("id"), null, "王五", CASHIER_PHONE, Arrays.asList(CASHIER_ROLE));
    }

    private Rec put(Map<String, Rec> m, Rec r) {
        m.put(r.s("id"), r);
        return r;
    }

    private Rec industry(String name, String... subs) {
        Rec r = Rec.of("id", id(), "name", name);
        List<Rec> list = new ArrayList<>();
        for (String s : subs) list.add(Rec.of("id", id(), "name", s, "pid", r.s("id")));
        industries.add(r.with("sub_industry", list));
        return r;
    }

    @SuppressWarnings("unchecked")
    private static String firstSub(Rec industry) {
        return ((List<Rec>) industry.get("sub_industry")).get(0).s("id");
    }

    private void bank(String name, String code, String bin, int len, String... branches) {
        banks.add(Rec.of("bank_name", name, "bank_code", code, "card_bin", bin, "card_len", String.valueOf(len), "card_type", "借记卡",
                "card_name", name + "借记卡", "pos_support", "1", "atm_support", "1", "withdraw_support", "1",
                "branches", Arrays.asList(branches), "province", "上海市", "city", "上海市"));
    }

    Rec newMerchant(String name, String phone, String contact, String industry, long ctime) {
        Rec tenant = tenants.values().iterator().next();
        Rec m = put(merchants, Rec.of("id", id(), "sn", sn("18"), "name", name, "alias", name, "industry", industry,
                "province", "上海市", "city", "上海市", "district", "徐汇区", "street_address", "", "contact_name", contact,
                "contact_cellphone", phone, "tenant_id", tenant.s("id"), "seller_id", "S001", "seller_name", "李四",
                "seller_cellphone", "13700137000", "ctime", ctime, "daily_limit", 5_000_000L, "settle_mechanism", 1002,
                "contract_status", "fail", "contract_result", "未认证"));
        m.put("audit", Rec.of("id", m.s("id"), "status", 0));
        // an account not yet filled in: its area is empty text (the signing screens split it), not absent
        m.put("bank_account", Rec.of("id", id(), "type", 1, "id_type", 1, "verify_status", 0, "city", ""));
        List<Rec> rates = new ArrayList<>();
        String[][] seedRates = {{"2", "支付宝", "0.38"}, {"3", "微信", "0.38"}, {"17", "银联云闪付", "0.60"}};
        for (String[] x : seedRates)
            rates.add(Rec.of("payway", x[0], "name", x[1], "fee_rate", x[2], "def_fee_rate", x[2], "opened", true, "min_fee_rate", "0.2", "max_fee_rate", "0.8"));
        m.put("fee_rates", rates);
        return m;
    }

    Rec newStore(Rec mch, Rec fields) {
        long t = now();
        return put(stores, fields.with("id", id()).with("sn", sn("21")).with("merchant_id", mch.s("id")).with("tenant_id", mch.s("tenant_id"))
                .with("status", 1).with("ctime", t).with("mtime", t).with("version", 1).with("deleted", false));
    }

    Rec newUser(Rec mch, String storeId, String accountId, String name, String phone, List<String> roles) {
        Rec u = put(users, Rec.of("id", id(), "merchant_id", mch.s("id"), "store_id", storeId, "account_id", accountId,
                "username", name, "cellphone", phone, "role_ids", new ArrayList<>(roles), "status", 2, "ctime", now(),
                "tenant_id", mch.s("tenant_id"), "voice_flag", 1, "voice_type", 1));
        u.put("user_bind_url", H5 + "module/cashier/" + u.s("id") + "/bind");
        return u;
    }

    // ---- lookups shared by the areas ----

    Rec must(Map<String, Rec> m, String id, String what) {
        Rec r = id == null ? null : m.get(id);
        if (r == null || r.is("deleted")) throw new Fail(404, what + "不存在");
        return r;
    }

    Rec accountByPhone(String phone) {
        for (Rec a : accounts.values()) if (!a.is("deleted") && a.s("cellphone").equals(phone)) return a;
        return null;
    }

    Rec tenantOf(Rec mch) {
        return tenants.get(mch.s("tenant_id"));
    }

    /** The stores a merchant user may see: all of its merchant's for a merchant-level user, else its own. */
    List<Rec> storesOf(Rec user) {
        List<Rec> list = new ArrayList<>();
        for (Rec s : stores.values())
            if (!s.is("deleted") && s.s("merchant_id").equals(user.s("merchant_id")) && (user.s("store_id") == null || user.s("store_id").equals(s.s("id"))))
                list.add(s);
        return list;
    }

    static boolean isOwner(Rec user) {
        return user.list("role_ids").contains(OWNER_ROLE);
    }

    static boolean canRefund(Rec user) {
        return isOwner(user) || user.list("role_ids").contains(REFUND_ROLE);
    }

    // ---- tokens ----

    String issue(String kind, long ttl, Rec data) {
        String t = secret();
        tokens.put(t, data.with("kind", kind).with("token", t).with("exp", now() + ttl).with("refresh_until", now() + 30 * DAY));
        return t;
    }

    /** The token of an Authorization header ("Bearer x" or "x") if it is of that kind: 401 if unknown, expiredStatus if expired. */
    Rec token(String header, String kind, int expiredStatus) {
        String t = header == null ? "" : header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        Rec r = tokens.get(t);
        if (r == null || !kind.equals(r.s("kind"))) throw new Fail(401, "登录信息无效，请重新登录");
        if (r.l("exp") < now()) throw new Fail(expiredStatus, "登录信息已过期");
        return r;
    }

    // ---- SMS codes ----

    /** Sends a fresh code to a phone (or an e-mail address, which the e-mail screen sends in the same field). */
    void sendSms(String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "手机号格式错误");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(phone, Rec.of("code", code, "exp", now() + 10 * MINUTE, "purpose", purpose));
        log("SMS to " + phone + " (" + purpose + "): " + code);
    }

    /** Checks a code; a consumed code can't be used again. */
    void checkSms(String phone, String code, boolean consume) {
        Rec r = phone == null ? null : sms.get(phone);
        if (r == null || code == null || !code.equals(r.s("code")) || r.l("exp") < now()) throw new Fail(400, "验证码错误或已过期");
        if (consume) sms.remove(phone);
    }

    // ---- public hooks for tests and the start command ----

    /** The last SMS code sent to a phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        Rec r = sms.get(phone);
        return r == null ? null : r.s("code");
    }

    /** Lets every login and temporary token expire now (msp tokens then answer 460 and can be refreshed; temp tokens 461). */
    public synchronized void expireTokens() {
        for (Rec t : tokens.values()) t.put("exp", now() - 1);
    }

    /** The gateway's orders and transactions, as JSON-like maps (copies). */
    public synchronized List<Map<String, Object>> orders() {
        return copies(orders.values());
    }

    public synchronized List<Map<String, Object>> transactions() {
        return copies(txns.values());
    }

    /** The receipt/read/error reports the push SDK sent. */
    public synchronized List<Map<String, Object>> pushReports() {
        return copies(pushReports);
    }

    private static List<Map<String, Object>> copies(java.util.Collection<Rec> recs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec r : recs) list.add(new LinkedHashMap<>(r));
        return list;
    }

    /** Takes what the push server queued for a vendor device token (each a message JSON the push SDK parses). */
    public synchronized List<String> takePush(String deviceToken) {
        List<String> q = pushQueue.remove(deviceToken);
        return q == null ? new ArrayList<String>() : q;
    }

    /** An operator adds a home-board item for the seeded tenant; returns its id. */
    public synchronized String addHomeBoard(String title, String image, String url, int priority) {
        Rec b = Rec.of("id", id(), "title", title, "image", image, "url", url, "status", 1, "priority", priority,
                "tenant_id", tenants.keySet().iterator().next(), "ctime", now(), "mtime", now(), "deleted", false, "version", 1);
        boards.add(b);
        return b.s("id");
    }

    /** An installer registers a cloud printer for a store; returns its machine code. */
    public synchronized String addPrinter(String storeId, String name) {
        Rec s = must(stores, storeId, "门店");
        Rec p = Rec.of("name", name, "status", "1", "machine_code", sn("P"), "qr_key", secret().substring(0, 8),
                "ctime", String.valueOf(now()), "mtime", String.valueOf(now()), "store_name", s.s("name"), "store_id", storeId);
        printers.add(p);
        return p.s("machine_code");
    }

    /** What was sent to a printer (each print request's JSON), newest last. */
    public synchronized List<Map<String, Object>> printed() {
        return copies(prints);
    }

    /** Publishes an app version; its file is served at http://images.example/apk/{version}.apk. */
    public synchronized void publishAppVersion(String version, boolean mustUpdate, String notes, byte[] apk) {
        files.put("apk/" + version + ".apk", apk);
        versions.add(Rec.of("id", id(), "app_version", version, "must_up", mustUpdate ? 1 : 0, "desc_title", "发现新版本 " + version,
                "client_dsc", notes, "update_url", IMAGES + "apk/" + version + ".apk", "platform", 1, "app_system", 2, "app_status", 1));
    }

    /**
     * An operator opens a merchant with storeCount stores, owned by the account of phone (made with password
     * when there is none); returns the merchant id. Gives a login the shapes the seed lacks.
     */
    public synchronized String addOwnedMerchant(String phone, String password, String name, int storeCount) {
        Rec a = accountByPhone(phone);
        if (a == null) a = put(accounts, Rec.of("id", id(), "name", name, "cellphone", phone, "password", password, "status", "1",
                "ctime", now(), "mtime", now(), "version", "1"));
        Rec m = newMerchant(name, phone, a.s("name"), null, now());
        m.put("owner_account_id", a.s("id"));
        newUser(m, null, a.s("id"), a.s("name"), phone, Arrays.asList(OWNER_ROLE)).put("status", 1);
        for (int i = 1; i <= storeCount; i++)
            newStore(m, Rec.of("name", name + "(" + i + ")", "province", "上海市", "city", "上海市", "district", "徐汇区",
                    "street_address", i + "号", "contact_name", a.s("name"), "contact_cellphone", phone));
        return m.s("id");
    }

    /** The push client id a merchant user's device bound (bindPushClientId), or null. */
    public synchronized String pushClientId(String userId) {
        Rec u = users.get(userId);
        return u == null ? null : u.s("push_client_id");
    }

    /** An operator opens a new merchant whose owner is bound by the returned link (the QR the owner scans). */
    public synchronized String newMerchantBindLink(String name, String contactPhone, String contactName) {
        Rec m = newMerchant(name, contactPhone, contactName, null, now());
        return H5 + "module/merchant/bind?merchant_id=" + m.s("id");
    }

    /** A customer pays a precreated order by scanning its QR code; false if it can't be paid. */
    public synchronized boolean payPrecreated(String orderSn) {
        Rec o = orders.get(orderSn);
        if (o == null || o.i("status") != 0) return false;
        Gateway.settle(this, o, "2" + (280000000000000000L + rnd.nextInt(1_000_000_000)));
        return true;
    }

    /**
     * A customer pays cents with Alipay by scanning the seeded merchant's first store's QR code; returns the
     * order sn. The gateway settles it as a pay: its transaction, and the push to the merchant's bound devices.
     */
    public synchronized String customerPays(long cents) {
        return customerPays(cents, 2);
    }

    /** The same with another payway (2 Alipay, 3 WeChat, 17 UnionPay). */
    public synchronized String customerPays(long cents, int payway) {
        Rec s = stores.values().iterator().next();
        Rec o = Rec.of("sn", sn("78"), "client_sn", sn("QR"), "store_id", s.s("id"), "merchant_id", s.s("merchant_id"),
                "tenant_id", s.s("tenant_id"), "subject", s.s("name"), "operator", "QR", "total", cents, "refunded", 0L,
                "status", 0, "payway", payway, "ctime", now());
        orders.put(o.s("sn"), o);
        Gateway.settle(this, o, "2" + (280000000000000000L + rnd.nextInt(1_000_000_000)));
        return o.s("sn");
    }
}
