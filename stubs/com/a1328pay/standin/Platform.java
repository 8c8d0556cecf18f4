package com.a1328pay.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the merchant platform at https://oapi.merchant-pay.example/: the endpoints of the app's
 * Retrofit interfaces (LoginService, AccountApi, PasswordApi, BindApi, StoreService, TerminalService,
 * TenantService, ChannelApi, MerchantUserApi, TradeApi, CommonApi, TradeVoiceService, MerchantApi2,
 * MerchantApi, HomeApi, PrintService), answered from State. Bodies are the bare entity; errors are an
 * HTTP status with {"code","message"}. PrintService.searchPrinter and every MerchantApi call answer in the
 * envelope {"code":200,"message":"success","data":...} (a business error there: HTTP 200, code != 200).
 * Tokens: "Authorization: Bearer <msp token>" (401 unknown, 460 expired: refresh it; a token stays refreshable
 * until its refresh window ends, as the app refreshes once per failed call), temporary tokens for SMS and bind
 * calls (401 unknown, 461 expired).
 */
final class Platform {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private final State st;
    final Router router = new Router();

    Platform(State st) {
        this.st = st;
        login();
        accounts();
        stores();
        terminals();
        merchantUsers();
        trades();
        common();
        merchants();
        merchantApi();
        misc();
    }

    // ---- tokens and views ----

    private Rec msp(Req r) {
        Rec t = st.token(r.header("Authorization"), "msp", 460);
        Rec u = st.users.get(t.s("user_id"));
        if (u == null || u.is("deleted") || u.i("status") != 1) throw new Fail(401, "账号已停用，请重新登录");
        return u;
    }

    private Rec temp(Req r) {
        return st.token(r.header("Authorization"), "temp", 461);
    }

    private Rec mchOf(Rec user) {
        return st.merchants.get(user.s("merchant_id"));
    }

    private Rec owner(Req r) {
        Rec u = msp(r);
        if (!State.isOwner(u)) throw new Fail(403, "仅商户老板可以操作");
        return u;
    }

    private Rec ownMerchant(Rec user, String id) {
        Rec m = mchOf(user);
        if (!m.s("id").equals(id) && !m.s("sn").equals(id)) throw new Fail(403, "无权访问该商户");
        return m;
    }

    private Rec visibleStore(Rec user, String id) {
        for (Rec s : st.storesOf(user)) if (s.s("id").equals(id)) return s;
        throw new Fail(404, "门店不存在");
    }

    private static Rec ok() {
        return new Rec();
    }

    private static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw new Fail(400, "密码长度应为6-20位");
        return p;
    }

    private Rec accountView(Rec a) {
        Rec v = new Rec();
        v.putAll(a);
        v.remove("password");
        return v;
    }

    private Rec merchantView(Rec m) {
        Rec v = m.pick("id", "name", "alias", "sn", "business", "industry", "province", "city", "district", "street_address",
                "contact_name", "contact_cellphone", "contact_email", "logo", "legal_person_type", "legal_person_name",
                "legal_person_id_type", "legal_person_id_number", "legal_person_id_card_front_photo", "legal_person_id_card_back_photo",
                "legal_person_register_no", "business_license_photo", "seller_id", "ctime", "tenant_id");
        return v.with("seller_path", "/" + m.s("seller_id"));
    }

    private Rec storeView(Rec s, Rec user) {
        Rec v = new Rec();
        v.putAll(s);
        return v.with("user_id", user.s("id"));
    }

    private Rec userView(Rec u) {
        Rec v = u.pick("id", "account_id", "cellphone", "ctime", "merchant_id", "role_ids", "status", "store_id", "tenant_id",
                "username", "user_bind_url");
        Rec s = u.s("store_id") == null ? null : st.stores.get(u.s("store_id")), m = st.merchants.get(u.s("merchant_id"));
        List<String> roles = u.list("role_ids");
        v.with("store_name", s == null ? null : s.s("name")).with("merchant_name", m.s("name"))
                .with("tenant_name", st.tenantOf(m).s("name")).with("isRefunder", State.canRefund(u))
                .with("role_name", roles.contains(State.OWNER_ROLE) ? "店主" : roles.contains(State.MANAGER_ROLE) ? "店长" : "收银员");
        return v;
    }

    private Rec terminalView(Rec t) {
        Rec v = new Rec();
        v.putAll(t);
        v.remove("key");
        Rec s = st.stores.get(t.s("store_id")), m = st.merchants.get(t.s("merchant_id"));
        Rec o = t.s("owner_id") == null ? null : st.users.get(t.s("owner_id").replace("P_QRCODE:", ""));
        return v.with("store_name", s.s("name")).with("merchant_name", m.s("name")).with("tenant_name", st.tenantOf(m).s("name"))
                .with("owner_name", o == null ? null : o.s("username"));
    }

    private Rec loginEntity(Rec account) {
        List<Rec> infos = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Rec u : st.users.values())
            if (!u.is("deleted") && u.i("status") == 1 && account.s("id").equals(u.s("account_id")) && seen.add(u.s("merchant_id"))) {
                Rec m = st.merchants.get(u.s("merchant_id"));
                infos.add(Rec.of("merchant_id", m.s("id"), "merchant_logo", m.s("logo"), "merchant_name", m.s("name"), "merchant_sn", m.s("sn")));
            }
        if (infos.isEmpty()) throw new Fail(400, "该账号尚未绑定商户");
        String code = st.issue("auth", 10 * State.MINUTE, Rec.of("account_id", account.s("id")));
        return Rec.of("auth_code", code, "mchInfos", infos);
    }

    private Rec authCode(Req r) {
        Rec t = st.tokens.get(r.need("auth_code", "缺少授权码"));
        if (t == null || !"auth".equals(t.s("kind")) || t.l("exp") < st.now()) throw new Fail(401, "授权码无效，请重新登录");
        return t;
    }

    private List<Rec> usersOf(String accountId, String merchantId) {
        List<Rec> list = new ArrayList<>();
        for (Rec u : st.users.values())
            if (!u.is("deleted") && u.i("status") == 1 && accountId.equals(u.s("account_id")) && u.s("merchant_id").equals(merchantId)) list.add(u);
        return list;
    }

    private Rec session(Rec u) {
        Rec m = mchOf(u), tenant = st.tenantOf(m), a = st.accounts.get(u.s("account_id")), brand = (Rec) tenant.get("brand");
        List<String> ids = new ArrayList<>();
        for (Rec s : st.storesOf(u)) ids.add(s.s("id"));
        Rec store = u.s("store_id") != null ? st.stores.get(u.s("store_id")) : ids.size() == 1 ? st.stores.get(ids.get(0)) : null;
        List<String> perms = new ArrayList<>(Arrays.asList("trade:view", "pay"));
        if (State.canRefund(u)) perms.add("trade:refund");
        if (State.isOwner(u) || u.list("role_ids").contains(State.MANAGER_ROLE)) perms.add("cashier:manage");
        if (State.isOwner(u)) perms.addAll(Arrays.asList("store:manage", "merchant:manage"));
        return Rec.of("account_id", a.s("id"), "app", "merchant-app", "app_logo_large", brand.s("app_logo_large"), "channel", 3,
                "merchant_id", m.s("id"), "merchant_name", m.s("name"), "merchant_sn", m.s("sn"), "organization_id", tenant.s("id"),
                "store_ids", ids, "store_id", store == null ? null : store.s("id"), "store_name", store == null ? null : store.s("name"),
                "store_sn", store == null ? null : store.s("sn"), "tenant_id", tenant.s("id"), "tenant_name", tenant.s("name"),
                "tenant_sn", tenant.s("sn"), "user_id", u.s("id"), "username", u.s("username"), "cellphone", a.s("cellphone"),
                "permissions", perms, "role_ids", u.list("role_ids"), "logo", m.s("logo"));
    }

    // ---- LoginService, AccountApi, PasswordApi, BindApi ----

    private void login() {
        router.on("POST", "v1/user/token/getTempToken", r -> Rec.of("token", st.issue("temp", 30 * State.MINUTE, new Rec())));
        router.on("POST", "v1/user/token/app/login", r -> {
            String phone = r.need("cellphone", "请输入手机号"), pwd = r.s("password"), code = r.s("code");
            Rec a = st.accountByPhone(phone);
            if (pwd != null) {
                if (a == null || !pwd.equals(a.s("password"))) throw new Fail(400, "手机号或密码错误");
            } else if (code != null) {
                st.checkSms(phone, code, true);
                if (a == null) throw new Fail(400, "该手机号未注册");
            } else throw new Fail(400, "请输入密码");
            return loginEntity(a);
        });
        router.on("POST", "v1/user/token/app/getMerchantsInfo", r -> loginEntity(st.accounts.get(msp(r).s("account_id"))));
        router.on("POST", "v1/user/token/app/getUsersWithStoreInfo", r -> {
            Rec auth = authCode(r);
            Rec m = st.must(st.merchants, r.need("merchant_id", "请选择商户"), "商户");
            List<Rec> users = usersOf(auth.s("account_id"), m.s("id")), list = new ArrayList<>();
            if (users.isEmpty()) throw new Fail(403, "该账号不属于此商户");
            for (Rec u : users)
                for (Rec s : st.storesOf(u))
                    list.add(s.pick("city", "client_sn", "contact_cellphone", "contact_email", "contact_name", "contact_phone", "ctime",
                            "deleted", "district", "id", "industry", "latitude", "longitude", "merchant_id", "mtime", "name", "province",
                            "sn", "status", "street_address", "tenant_id", "version").with("user_id", u.s("id"))
                            .with("roleIds", u.list("role_ids")).with("logo", m.s("logo")));
            return list;
        });
        router.on("POST", "v1/user/token/msp", r -> {
            Rec auth = authCode(r);
            String mchId = r.need("merchant_id", "请选择商户"), userId = r.s("user_id");
            Rec user = null;
            for (Rec u : usersOf(auth.s("account_id"), mchId))
                if (userId != null ? u.s("id").equals(userId) : u.s("store_id") == null) user = u;
            if (user == null) throw new Fail(403, "该账号不属于此商户或门店");
            return Rec.of("token", st.issue("msp", 2 * State.HOUR, Rec.of("account_id", auth.s("account_id"), "merchant_id", mchId,
                    "user_id", user.s("id"), "channel", r.l("channel", 0))));
        });
        router.on("POST", "v1/user/token/msp/refresh", r -> {
            Rec old = st.tokens.get(r.need("token", "缺少token"));
            if (old == null || !"msp".equals(old.s("kind")) || old.l("refresh_until") < st.now()) throw new Fail(401, "登录已失效，请重新登录");
            Rec data = old.pick("account_id", "merchant_id", "user_id", "channel");
            return Rec.of("token", st.issue("msp", 2 * State.HOUR, data));
        });
        router.on("POST", "v1/user/token/msp/session", r -> {
            Rec t = st.token(r.need("token", "缺少token"), "msp", 460);
            return session(st.must(st.users, t.s("user_id"), "用户"));
        });
    }

    private void accounts() {
        router.on("POST", "v1/user/accounts", r -> {
            msp(r);
            String phone = r.need("cellphone", "请输入手机号");
            if (st.accountByPhone(phone) != null) throw new Fail(409, "该手机号已注册");
            st.checkSms(phone, r.s("sms_code"), true);
            Rec a = Rec.of("id", st.id(), "name", r.s("name"), "cellphone", phone, "password", password(r.s("password")),
                    "email", r.s("email"), "gender", r.s("gender"), "status", "1", "ctime", st.now(), "mtime", st.now(), "version", "1");
            st.accounts.put(a.s("id"), a);
            return accountView(a);
        });
        router.on("GET", "v1/user/accounts/getAccountByCellphone", r -> {
            msp(r);
            Rec a = st.accountByPhone(r.need("cellphone", "请输入手机号"));
            if (a == null) throw new Fail(404, "账号不存在");
            return accountView(a);
        });
        router.on("GET", "v1/user/accounts/isCellphoneRegistered", r -> {
            msp(r);
            return st.accountByPhone(r.need("cellphone", "请输入手机号")) != null;
        });
        router.on("PATCH", "v1/user/accounts/modifyPassword", r -> {
            Rec a = st.accounts.get(msp(r).s("account_id"));
            if (r.s("cellphone") != null && !r.s("cellphone").equals(a.s("cellphone"))) throw new Fail(400, "手机号与当前账号不符");
            if (!a.s("password").equals(r.s("old_password"))) throw new Fail(400, "原密码错误");
            a.with("password", password(r.s("password"))).with("mtime", st.now());
            return ok();
        });
        router.on("GET", "v1/user/accounts/{id}", r -> accountView(self(r)));
        router.on("DELETE", "v1/user/accounts/{id}", r -> {
            Rec a = self(r);
            a.put("deleted", true);
            for (Rec u : st.users.values()) if (a.s("id").equals(u.s("account_id"))) u.put("deleted", true);
            return ok();
        });
        router.on("PATCH", "v1/user/accounts/{id}", r -> {
            Rec a = self(r);
            String phone = r.s("cellphone");
            if (phone != null && !phone.equals(a.s("cellphone"))) {
                if (st.accountByPhone(phone) != null) throw new Fail(409, "该手机号已注册");
                st.checkSms(phone, r.s("sms_code"), true);
                a.put("cellphone", phone);
            }
            if (r.s("password") != null) a.put("password", password(r.s("password")));
            a.merge(r.json(), "name", "avatar", "email", "gender").with("mtime", st.now());
            return accountView(a);
        });
        router.on("POST", "v1/user/accounts/sendSmsCodeByCellphone", r -> {
            temp(r);
            st.sendSms(r.s("cellphone"), "验证码");
            return ok();
        });
        router.on("POST", "v1/user/accounts/verifySmsCode", r -> {
            temp(r);
            st.checkSms(r.s("cellphone"), r.s("sms_code"), false);
            return ok();
        });
        router.on("PATCH", "v1/user/accounts/resetPassword", r -> {
            temp(r);
            String phone = r.need("cellphone", "请输入手机号");
            Rec a = st.accountByPhone(phone);
            if (a == null) throw new Fail(404, "该手机号未注册");
            String pwd = password(r.s("password"));
            st.checkSms(phone, r.s("sms_code"), true);
            a.with("password", pwd).with("mtime", st.now());
            return ok();
        });
        // Binding an owner or a cashier to an account: the temporary token remembers what is being bound.
        router.on("GET", "v1/user/bind/getBindInfoForBindBoss", r -> {
            Rec t = temp(r), m = st.must(st.merchants, r.s("merchant_id"), "商户");
            if (m.s("owner_account_id") != null) throw new Fail(400, "该商户已绑定老板账号");
            t.put("bind", Rec.of("type", "boss", "merchant_id", m.s("id"), "phone", m.s("contact_cellphone")));
            return Rec.of("merchant_id", m.s("id"), "merchant_sn", m.s("sn"), "merchant_name", m.s("name"), "merchant_ctime", m.l("ctime"),
                    "merchant_contact_cellphone", m.s("contact_cellphone"), "seller_name", m.s("seller_name"),
                    "need_password", st.accountByPhone(m.s("contact_cellphone")) == null);
        });
        router.on("GET", "v1/user/bind/getBindInfoForBindClerk", r -> {
            Rec t = temp(r), u = st.must(st.users, r.s("user_id"), "收银员");
            if (u.i("status") == 1) throw new Fail(400, "该员工账号已激活");
            t.put("bind", Rec.of("type", "clerk", "user_id", u.s("id"), "phone", u.s("cellphone")));
            Rec a = st.accountByPhone(u.s("cellphone"));
            return Rec.of("merchant_name", mchOf(u).s("name"), "store_name", st.stores.get(u.s("store_id")).s("name"),
                    "clerk_account_id", a == null ? null : a.s("id"), "clerk_user_id", u.s("id"), "clerk_username", u.s("username"),
                    "clerk_cellphone", u.s("cellphone"), "need_password", a == null);
        });
        router.on("POST", "v1/user/bind/sendBindSmsCodeForBoss", r -> {
            st.sendSms(bindTarget(r, "boss").s("phone"), "绑定商户");
            return ok();
        });
        router.on("POST", "v1/user/bind/sendBindSmsCodeForClerk", r -> {
            st.sendSms(bindTarget(r, "clerk").s("phone"), "绑定员工");
            return ok();
        });
        router.on("POST", "v1/user/bind/bindBoss", r -> {
            Rec b = bindTarget(r, "boss"), m = st.merchants.get(b.s("merchant_id"));
            if (m.s("owner_account_id") != null) throw new Fail(400, "该商户已绑定老板账号");
            Rec a = bindAccount(r, b, m.s("contact_name"));
            m.put("owner_account_id", a.s("id"));
            st.newUser(m, null, a.s("id"), a.s("name"), a.s("cellphone"), Arrays.asList(State.OWNER_ROLE)).put("status", 1);
            return ok();
        });
        router.on("POST", "v1/user/bind/bindMerchantClerk", r -> {
            Rec b = bindTarget(r, "clerk"), u = st.users.get(b.s("user_id"));
            if (u.i("status") == 1) throw new Fail(400, "该员工账号已激活");
            Rec a = bindAccount(r, b, u.s("username"));
            u.with("account_id", a.s("id")).with("status", 1);
            return ok();
        });
    }

    private Rec self(Req r) {
        Rec u = msp(r);
        if (!r.params.get("id").equals(u.s("account_id"))) throw new Fail(403, "只能操作自己的账号");
        return st.must(st.accounts, u.s("account_id"), "账号");
    }

    private Rec bindTarget(Req r, String type) {
        Rec b = (Rec) temp(r).get("bind");
        if (b == null || !type.equals(b.s("type"))) throw new Fail(400, "请先扫码获取绑定信息");
        return b;
    }

    /** The account of the bound phone, made with the given password when the phone has none yet. */
    private Rec bindAccount(Req r, Rec bind, String name) {
        String phone = bind.s("phone");
        Rec a = st.accountByPhone(phone);
        if (a == null) password(r.s("password"));
        st.checkSms(phone, r.s("sms_code"), true);
        if (a == null) {
            a = Rec.of("id", st.id(), "name", r.s("username") != null ? r.s("username") : name, "cellphone", phone,
                    "password", r.s("password"), "status", "1", "ctime", st.now(), "mtime", st.now(), "version", "1");
            st.accounts.put(a.s("id"), a);
        }
        return a;
    }

    // ---- StoreService, TerminalService ----

    private static final String[] STORE_FIELDS = {"name", "province", "city", "district", "street_address", "contact_name", "contact_cellphone"};

    private void stores() {
        router.on("POST", "v1/general/stores", r -> {
            Rec u = owner(r);
            r.need("name", "请输入门店名称");
            r.need("street_address", "请输入门店详细地址");
            return storeView(st.newStore(mchOf(u), new Rec().merge(r.json(), STORE_FIELDS)), u);
        });
        router.on("GET", "v1/general/stores/{id}", r -> {
            Rec u = msp(r);
            return storeView(visibleStore(u, r.params.get("id")), u);
        });
        router.on("PUT", "v1/general/stores/{id}", r -> {
            Rec u = owner(r), s = visibleStore(u, r.params.get("id"));
            if (r.json().has("name") && r.s("name") == null) throw new Fail(400, "请输入门店名称");
            return storeView(s.merge(r.json(), STORE_FIELDS).with("mtime", st.now()), u);
        });
        router.on("DELETE", "v1/general/stores/{id}", r -> {
            visibleStore(owner(r), r.params.get("id")).put("deleted", true);
            return ok();
        });
        router.on("GET", "v1/general/stores", r -> {
            Rec u = msp(r);
            long from = r.l("date_start", 0), to = r.l("date_end", 0);
            List<Rec> list = new ArrayList<>();
            for (Rec s : st.storesOf(u))
                if ((from <= 0 || s.l("ctime") >= from) && (to <= 0 || s.l("ctime") <= to)) list.add(storeView(s, u));
            return r.page(list);
        });
    }

    private void terminals() {
        router.on("GET", "v1/terminalsrv/terminals/list", r -> {
            Rec u = msp(r);
            Set<String> storeIds = new HashSet<>();
            for (Rec s : st.storesOf(u)) storeIds.add(s.s("id"));
            if (r.s("store_id") != null) storeIds.retainAll(Arrays.asList(r.s("store_id").split(",")));
            List<String> types = r.s("type") == null ? null : Arrays.asList(r.s("type").split(","));
            List<String> status = r.s("status") == null ? null : Arrays.asList(r.s("status").split(","));
            List<Rec> list = new ArrayList<>();
            for (Rec t : st.terminals.values())
                if (storeIds.contains(t.s("store_id")) && (types == null || types.contains(t.s("type"))) && (status == null || status.contains(t.s("status")))
                        && eqOrNull(r.s("owner_id"), t.s("owner_id")) && eqOrNull(r.s("sn"), t.s("sn")) && eqOrNull(r.s("client_sn"), t.s("client_sn"))
                        && (r.s("terminal_name") == null || (t.s("name") != null && t.s("name").contains(r.s("terminal_name")))))
                    list.add(terminalView(t));
            list.sort((a, b) -> Long.compare(b.l("ctime"), a.l("ctime")) * (r.l("order_type", 0) == 1 ? -1 : 1));
            return r.page(list);
        });
        router.on("GET", "v1/terminalsrv/terminals/{id}", r -> terminalView(terminalOf(msp(r), r.params.get("id"))));
        router.on("PATCH", "v1/terminalsrv/terminals/{id}", r -> {
            Rec t = terminalOf(msp(r), r.params.get("id"));
            t.put("status", t.i("status") == 1 ? 2 : 1);
            return ok();
        });
        router.on("GET", "v1/terminalsrv/terminals/app_sec/{storeId}", r -> {
            Rec u = msp(r), s = visibleStore(u, r.params.get("storeId"));
            String fp = r.need("device_fingerprint", "缺少设备标识");
            for (Rec t : st.terminals.values())
                if (t.i("type") == 10 && t.s("store_id").equals(s.s("id")) && fp.equals(t.s("device_fingerprint"))) {
                    t.put("status", 1);
                    return Rec.of("sn", t.s("sn"), "key", t.s("key"));
                }
            Rec t = newTerminal(s, 10, (r.s("os_type") == null ? "APP" : r.s("os_type")) + "收款终端", fp);
            return Rec.of("sn", t.s("sn"), "key", t.s("key"));
        });
        router.on("PATCH", "v1/terminalsrv/terminals/qr_code_bind/{storeId}", r -> {
            Rec u = msp(r), s = visibleStore(u, r.params.get("storeId"));
            String code = r.need("qrcode", "请扫描要绑定的二维码"), name = r.need("qrcode_name", "请输入二维码名称");
            for (Rec t : st.terminals.values())
                if (code.equals(t.s("qrcode_address"))) throw new Fail(409, "该二维码已被绑定");
            int cut = code.lastIndexOf('/') + 1;
            Rec t = newTerminal(s, 40, name, code.substring(cut));
            return t.with("qr_domain", code.substring(0, cut)).with("qrcode_address", code).with("tag", r.s("tag"))
                    .with("amount", r.l("amount", 0)).with("owner_id", r.s("owner_id")).pick("id", "sn");
        });
        router.on("POST", "v1/terminalsrv/terminal_code", r -> {
            Rec u = msp(r), s = visibleStore(u, r.need("store_id", "请选择门店"));
            int limits = (int) Math.max(1, r.l("usage_limits", 1));
            Rec c = Rec.of("id", st.id(), "merchant_id", s.s("merchant_id"), "store_id", s.s("id"), "tenant_id", s.s("tenant_id"),
                    "usage_limits", limits, "remaining", limits, "expire_time", st.now() + 7 * State.DAY,
                    "default_terminal_name", r.s("default_terminal_name") == null ? "收款终端" : r.s("default_terminal_name"),
                    "code", String.format("%08d", st.rnd.nextInt(100_000_000)), "maya", r.l("maya", 0));
            st.terminalCodes.put(c.s("code"), c);
            return c;
        });
    }

    private static boolean eqOrNull(String want, String have) {
        return want == null || want.equals(have);
    }

    private Rec terminalOf(Rec user, String id) {
        Rec t = st.must(st.terminals, id, "终端");
        visibleStore(user, t.s("store_id"));
        return t;
    }

    /** A new activated terminal of a store (type 10 app, 20 PC, 30 Maya, 40 store QR code). */
    Rec newTerminal(Rec store, int type, String name, String fingerprint) {
        Rec t = Rec.of("id", st.id(), "sn", st.sn("10"), "key", st.secret(), "type", type, "status", 1, "name", name,
                "device_fingerprint", fingerprint, "store_id", store.s("id"), "merchant_id", store.s("merchant_id"),
                "tenant_id", store.s("tenant_id"), "vendor_id", State.VENDOR_SN, "ctime", String.valueOf(st.now()));
        // the vendor app a terminal takes trades with: the app (also for its store QR codes), Maya, PC
        t.put("vendor_app_id", type == 30 ? "2016050300000001" : type == 20 ? "2016091900007799" : "2017032400000006");
        // its type as the app names it (CommonConstants.channelNameFromCode)
        t.put("vendor_app_name", type == 30 ? "码雅" : type == 20 ? "PC" : "门店码");
        st.terminals.put(t.s("id"), t);
        return t;
    }

    // ---- MerchantUserApi ----

    private void merchantUsers() {
        router.on("GET", "v1/user/merchantUsers/isRefunder", r -> userView(msp(r)));
        router.on("GET", "v1/user/merchantUsers/page", r -> {
            Rec u = msp(r);
            List<String> storeIds = r.s("store_ids") == null ? null : Arrays.asList(r.s("store_ids").split(","));
            Set<String> visible = new HashSet<>();
            for (Rec s : st.storesOf(u)) visible.add(s.s("id"));
            List<Rec> list = new ArrayList<>();
            for (Rec x : st.users.values())
                if (!x.is("deleted") && x.s("store_id") != null && visible.contains(x.s("store_id")) && (storeIds == null || storeIds.contains(x.s("store_id")))
                        && (r.s("username") == null || x.s("username").contains(r.s("username"))) && eqOrNull(r.s("cellphone"), x.s("cellphone"))
                        && (r.s("status") == null || r.s("status").equals(x.s("status"))))
                    list.add(userView(x));
            return r.page(list);
        });
        router.on("POST", "v1/user/merchantUsers", r -> {
            Rec u = manager(r);
            String name = r.need("username", "请输入员工姓名"), phone = r.s("cellphone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的11位手机号");
            Rec s = visibleStore(u, r.need("store_id", "请选择门店"));
            List<String> roles = roles(r, u);
            for (Rec x : st.users.values())
                if (!x.is("deleted") && phone.equals(x.s("cellphone")) && s.s("id").equals(x.s("store_id"))) throw new Fail(409, "该手机号已是本门店员工");
            return userView(st.newUser(mchOf(u), s.s("id"), null, name, phone, roles));
        });
        router.on("GET", "v1/user/merchantUsers/{id}", r -> userView(staff(msp(r), r.params.get("id"))));
        router.on("PATCH", "v1/user/merchantUsers/{id}", r -> {
            Rec u = manager(r), x = staff(u, r.params.get("id"));
            if (r.json().has("role_ids")) x.put("role_ids", roles(r, u));
            if (r.s("store_id") != null) x.put("store_id", visibleStore(u, r.s("store_id")).s("id"));
            x.merge(r.json(), "username");
            return ok();
        });
        router.on("DELETE", "v1/user/merchantUsers/{id}", r -> {
            Rec u = manager(r), x = staff(u, r.params.get("id"));
            if (x.s("id").equals(u.s("id"))) throw new Fail(400, "不能删除自己");
            x.put("deleted", true);
            return ok();
        });
    }

    private Rec manager(Req r) {
        Rec u = msp(r);
        if (!State.isOwner(u) && !u.list("role_ids").contains(State.MANAGER_ROLE)) throw new Fail(403, "无权管理员工");
        return u;
    }

    private Rec staff(Rec user, String id) {
        Rec x = st.must(st.users, id, "员工");
        if (!x.s("merchant_id").equals(user.s("merchant_id")) || (x.s("store_id") != null && user.s("store_id") != null
                && !x.s("store_id").equals(user.s("store_id")))) throw new Fail(404, "员工不存在");
        return x;
    }

    @SuppressWarnings("unchecked")
    private List<String> roles(Req r, Rec caller) {
        List<String> roles = r.json().has("role_ids") ? Http.GSON.fromJson(r.json().get("role_ids"), List.class) : new ArrayList<String>();
        for (String role : roles)
            if (!Arrays.asList(State.MANAGER_ROLE, State.CASHIER_ROLE, State.REFUND_ROLE).contains(role)) throw new Fail(400, "无效的角色");
        if (!roles.contains(State.MANAGER_ROLE) && !roles.contains(State.CASHIER_ROLE)) throw new Fail(400, "请选择员工职位");
        if (roles.contains(State.MANAGER_ROLE) && !State.isOwner(caller)) throw new Fail(403, "只有老板可以设置店长");
        return new ArrayList<>(roles);
    }

    // ---- TradeApi ----

    static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    static long startOf(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /**
     * Where the query's date_end ends the transactions (0: no end). An end that equals the ctime of the last row
     * of a listed page asks the list for the next page and ends before it; a whole-minute end (the pickers' and
     * the reconciliation's times) takes its whole minute, a whole-second one (the filter's default, now) its whole
     * second; any other end includes itself.
     */
    private long until(Req r, boolean paging) {
        long end = r.l("date_end", 0);
        if (end <= 0 || paging && st.pageEnds.contains(end)) return end;
        return end % State.MINUTE == 0 ? end + State.MINUTE : end % 1000 == 0 ? end + 1000 : end + 1;
    }

    /** The transactions the caller may see that match the trade filters of the query, from from on and before until. */
    private List<Rec> txns(Req r, Rec u, long from, long until) {
        Set<String> storeIds = new HashSet<>();
        for (Rec s : st.storesOf(u)) storeIds.add(s.s("id"));
        if (r.s("store_id") != null) storeIds.retainAll(Arrays.asList(r.s("store_id").split(",")));
        List<String> payways = r.s("payways") == null ? null : Arrays.asList(r.s("payways").split(","));
        List<String> kinds = r.s("status_type_combines") == null ? null : Arrays.asList(r.s("status_type_combines").split(","));
        List<String> ops = r.s("operators") == null ? null : Arrays.asList(r.s("operators").split(","));
        List<String> apps = r.s("vendor_app_ids") == null ? null : Arrays.asList(r.s("vendor_app_ids").split(","));
        List<Rec> list = new ArrayList<>();
        for (Rec t : st.txns.values()) {
            Rec term = st.terminals.get(t.s("terminal_id"));
            if (apps != null && (term == null || !apps.contains(term.s("vendor_app_id")))) continue;
            int kind = t.i("type") == 30 ? (t.i("status") == 2000 ? 1 : 2) : 3;
            if (storeIds.contains(t.s("store_id")) && (from <= 0 || t.l("ctime") >= from) && (until <= 0 || t.l("ctime") < until)
                    && (payways == null || payways.contains(t.s("payway"))) && (kinds == null || kinds.contains(String.valueOf(kind)))
                    && (ops == null || ops.contains(t.s("operator"))) && eqOrNull(r.s("terminal_id"), t.s("terminal_id")))
                list.add(t);
        }
        list.sort((a, b) -> Long.compare(b.l("ctime"), a.l("ctime")));
        return list;
    }

    /** Sums of successful transactions: pay/refund amounts and counts, fees (cents). */
    static long[] sums(List<Rec> txns) {
        long[] s = new long[5]; // pay amount, pay count, refund amount, refund count, fee
        for (Rec t : txns) {
            if (t.i("status") != 2000) continue;
            int i = t.i("type") == 30 ? 0 : 2;
            s[i] += t.l("original_amount");
            s[i + 1]++;
            s[4] += t.l("fee");
        }
        return s;
    }

    private Rec daySum(Req r, Rec u, LocalDate d) {
        long[] s = sums(txns(r, u, startOf(d), startOf(d.plusDays(1))));
        return Rec.of("business_date", d.toString(), "count", String.valueOf(s[1] + s[3]), "amount", s[0] - s[2], "customer_count", (int) s[1]);
    }

    private void trades() {
        router.on("GET", "v1/ordersrv/transactions/list", r -> {
            List<Rec> all = txns(r, msp(r), r.l("date_start", 0), until(r, true)), list = new ArrayList<>();
            for (Rec t : all.subList(0, Math.min(all.size(), (int) r.l("page_size", 10))))
                list.add(t.pick("merchant_id", "store_id", "tsn", "type", "order_sn", "status", "original_amount", "effective_amount",
                        "payway", "sub_payway", "ctime", "fee_rate", "fee"));
            if (!list.isEmpty()) st.pageEnds.add(list.get(list.size() - 1).l("ctime"));
            return list;
        });
        router.on("GET", "v1/ordersrv/transactions/trade_summary", r -> {
            long[] s = sums(txns(r, msp(r), r.l("date_start", 0), until(r, false)));
            return Rec.of("cnt", s[1] + s[3], "fee", s[0] - s[2], "customer_count", s[1], "mer_fee", s[4], "rece_fee", s[0] - s[2] - s[4]);
        });
        router.on("GET", "v1/ordersrv/transactions/summary_stat", r -> {
            long[] s = sums(txns(r, msp(r), r.l("date_start", 0), until(r, false)));
            return Rec.of("deal_amount", s[0] - s[2], "deal_count", s[1] + s[3], "pay_amount", s[0], "pay_count", s[1], "refund_amount", s[2],
                    "refund_count", s[3], "receive_amount", s[0] - s[2], "fee_amount", s[4], "income_amount", s[0] - s[2] - s[4]);
        });
        router.on("GET", "v1/ordersrv/transactions/daily_summary", r -> {
            Rec u = msp(r);
            LocalDate today = day(st.now()), first = day(mchOf(u).l("ctime"));
            LocalDate end = r.s("business_date_end") == null ? today : LocalDate.parse(r.s("business_date_end"));
            LocalDate start = r.s("business_date_start") == null ? first : LocalDate.parse(r.s("business_date_start"));
            List<Rec> list = new ArrayList<>();
            for (LocalDate d = end.isAfter(today) ? today : end; !d.isBefore(start) && !d.isBefore(first); d = d.minusDays(1))
                list.add(daySum(r, u, d));
            return list;
        });
        router.on("GET", "v1/ordersrv/transactions/daily_summary/today", r -> daySum(r, msp(r), day(st.now())));
        router.on("GET", "v1/ordersrv/transactions/detail/{tsn}", r -> {
            // a transaction sn, or an order sn for the order's pay transaction (the "original order" of a refund)
            Rec byTsn = st.txns.get(r.params.get("tsn"));
            Rec u = msp(r), t = visibleTxn(u, byTsn != null ? byTsn : payTxn(st.orders.get(r.params.get("tsn"))));
            Rec o = st.orders.get(t.s("order_sn")), s = st.stores.get(t.s("store_id")), m = st.merchants.get(t.s("merchant_id"));
            Rec term = st.terminals.get(t.s("terminal_id"));
            boolean can = t.i("type") == 30 && t.i("status") == 2000 && (o.i("status") == 1200 || o.i("status") == 2210);
            return t.pick("ctime", "finish_time", "tsn", "order_sn", "subject", "body", "status", "type", "effective_amount", "original_amount",
                    "paid_amount", "payway", "sub_payway", "terminal_sn", "fee_rate", "fee", "buyer_login", "tenant_id", "merchant_id",
                    "terminal_id", "store_id").with("channel_finish_time", t.get("finish_time")).with("net_original", o.l("total") - o.l("refunded"))
                    .with("operator", operatorName(t.s("operator"))).with("terminal_name", term == null ? null : term.s("name"))
                    .with("liquidation_next_day", "true").with("income_account_desc", "商户结算账户").with("store_name", s.s("name"))
                    .with("merchant_name", m.s("name")).with("tenant_name", st.tenantOf(m).s("name")).with("canRefund", can);
        });
        router.on("GET", "v1/ordersrv/orders/msp/order_detail/{sn}", r -> orderDetail(visibleTxn(msp(r), payTxn(st.orders.get(r.params.get("sn"))))));
    }

    private Rec visibleTxn(Rec u, Rec t) {
        if (t == null) throw new Fail(404, "交易不存在");
        visibleStore(u, t.s("store_id"));
        return t;
    }

    private Rec payTxn(Rec order) {
        if (order != null) for (Rec t : st.txns.values()) if (t.s("order_sn").equals(order.s("sn")) && t.i("type") == 30) return t;
        return null;
    }

    private String operatorName(String op) {
        Rec u = op == null ? null : st.users.get(op);
        return u == null ? op : u.s("username");
    }

    private Rec orderDetail(Rec payTxn) {
        Rec o = st.orders.get(payTxn.s("order_sn")), term = st.terminals.get(o.s("terminal_id"));
        return Rec.of("id", o.s("sn"), "ctime", o.l("ctime"), "sn", o.s("sn"), "client_sn", o.s("client_sn"), "subject", o.s("subject"),
                "body", o.s("description"), "items", new Rec(), "net_items", new Rec(), "tcp_modified", false, "status", o.i("status"),
                "original_total", o.l("total"), "net_original", o.l("total") - o.l("refunded"), "payway", o.i("payway"),
                "operator", operatorName(o.s("operator")), "terminal_sn", term.s("sn"), "terminal_name", term.s("name"),
                "liquidation_next_day", "true", "fee_rate", payTxn.s("fee_rate"), "fee", feeOf(o), "store_id", o.s("store_id"),
                "tenant_id", o.s("tenant_id"), "merchant_id", o.s("merchant_id"), "terminal_id", o.s("terminal_id"));
    }

    private long feeOf(Rec o) {
        long fee = 0;
        for (Rec t : st.txns.values()) if (t.s("order_sn").equals(o.s("sn")) && t.i("status") == 2000) fee += t.l("fee");
        return fee;
    }

    // ---- CommonApi, TradeVoiceService, HomeApi, PrintService, TenantService, ChannelApi ----

    @SuppressWarnings("unchecked")
    private void common() {
        router.on("GET", "v1/common/industrys-all", r -> {
            msp(r);
            return st.industries;
        });
        router.on("GET", "v1/common/industrys/{id}", r -> {
            msp(r);
            for (Rec i : st.industries) {
                if (i.s("id").equals(r.params.get("id"))) return i.pick("id", "name");
                for (Rec s : (List<Rec>) i.get("sub_industry")) if (s.s("id").equals(r.params.get("id"))) return s;
            }
            throw new Fail(404, "行业不存在");
        });
        router.on("GET", "v1/common/banks", r -> {
            msp(r);
            List<String> names = new ArrayList<>();
            for (Rec b : st.banks) names.add(b.s("bank_name"));
            return names;
        });
        router.on("GET", "v1/common/branch", r -> {
            msp(r);
            List<String> list = new ArrayList<>();
            for (Rec b : st.banks)
                if (b.s("bank_name").equals(r.s("name")) && eqOrNull(r.s("province"), b.s("province")) && eqOrNull(r.s("city"), b.s("city")))
                    for (String br : b.list("branches"))
                        if (r.s("district") == null || br.contains(r.s("district").replaceAll("[区县]$", ""))) list.add(b.s("bank_name") + br);
            return list;
        });
        router.on("GET", "v1/common/cardbin", r -> {
            msp(r);
            String no = r.need("sn", "请输入银行卡号").replace(" ", "");
            for (Rec b : st.banks) if (no.startsWith(b.s("card_bin"))) return b.pick("bank_code", "bank_name", "card_bin", "card_name",
                    "card_type", "card_len", "pos_support", "atm_support", "withdraw_support");
            throw new Fail(404, "无法识别该银行卡");
        });
        router.on("POST", "v1/common/upload", r -> {
            msp(r);
            Map<String, byte[]> parts = r.multipart();
            byte[] data = parts.get("uploadfile");
            if (data == null || data.length == 0) throw new Fail(400, "请选择要上传的文件");
            byte[] fn = parts.get("filename:uploadfile");
            String name = fn == null ? "file.jpg" : new String(fn, StandardCharsets.UTF_8);
            String key = "upload/" + st.id() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            st.files.put(key, data);
            return Rec.of("object", key);
        });
        router.on("POST", "v1/common/check-sensitive-word", r -> {
            msp(r);
            String text = r.s("content") == null ? r.text() : r.s("content");
            List<Rec> found = new ArrayList<>();
            for (String w : st.sensitiveWords) if (text.contains(w)) found.add(Rec.of("value", w));
            return found;
        });
        router.on("POST", "v1/application/versionReview", r -> {
            msp(r);
            String current = r.need("app_version", "缺少版本号");
            Rec latest = null;
            for (Rec v : st.versions) if (newer(v.s("app_version"), latest == null ? current : latest.s("app_version"))) latest = v;
            if (latest == null) return Rec.of("app_version", current, "is_need_update", 0, "platform", 1, "app_system", 2, "app_status", 1);
            Rec v = new Rec();
            v.putAll(latest);
            return v.with("is_need_update", 1);
        });
    }

    /** Version a newer than b, compared number by number ("2.0.31" is newer than "2.0.4"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private void misc() {
        router.on("GET", "v1/user/mchUserExt/getTradeVoiceConfig", r -> msp(r).pick("voice_flag", "voice_type"));
        router.on("PATCH", "v1/user/mchUserExt/updateTradeVoiceConfig", r -> {
            Rec u = msp(r);
            long flag = r.l("voice_flag", u.l("voice_flag")), type = r.l("voice_type", u.l("voice_type"));
            if (flag != 0 && flag != 1) throw new Fail(400, "无效的语音开关");
            if (flag == 1 && type != 1 && type != 2) throw new Fail(400, "无效的语音播报类型");
            u.with("voice_flag", flag).with("voice_type", type);
            return ok();
        });
        router.on("POST", "v1/user/mchUserExt/bindPushClientId", r -> {
            Rec u = msp(r);
            String id = r.s("client_id");
            if (id != null) for (Rec x : st.users.values()) if (id.equals(x.s("push_client_id"))) x.remove("push_client_id");
            u.put("push_client_id", id);
            return ok();
        });
        router.on("GET", "v1/contentsrv/home_board/list", r -> {
            Rec u = msp(r);
            List<Rec> list = new ArrayList<>();
            for (Rec b : st.boards)
                if (b.i("status") == 1 && (u.s("tenant_id").equals(b.s("tenant_id")) || u.s("merchant_id").equals(b.s("merchant_id")))) list.add(b);
            list.sort((a, b) -> b.i("priority") - a.i("priority"));
            return list;
        });
        router.on("GET", "v1/recharge/whitelist.json", r -> {
            List<String> titles = new ArrayList<>();
            for (Rec b : st.boards) if (b.i("status") == 1) titles.add(b.s("title"));
            return titles;
        });
        router.on("POST", "v1/print/search/printer", r -> envelope(printers(r)));
        router.on("POST", "v1/print/printman", r -> {
            List<Rec> ps = printers(r);
            if (ps.isEmpty()) throw new Fail(400, "门店未绑定打印机");
            for (Rec p : ps) st.prints.add(Rec.of("machine_code", p.s("machine_code"), "time", st.now(), "terminal_id", r.s("terminal_id"))
                    .merge(r.json(), "content"));
            return ok();
        });
        router.on("GET", "v1/general/tenants/{id}", r -> {
            Rec t = ownTenant(r);
            Rec v = new Rec();
            v.putAll(t);
            v.remove("brand");
            return v;
        });
        router.on("GET", "v1/general/tenants/{id}/brands", r -> ownTenant(r).get("brand"));
        router.on("GET", "v1/channels/{tenant_sn}/findssp/{mch_sn}", r -> {
            Rec m = channelMerchant(r), t = st.tenantOf(m);
            return Rec.of("name", t.s("alias"), "channel", t.s("sn"), "status", m.s("contract_status"), "result", m.s("contract_result"));
        });
        router.on("GET", "v1/channels/{tenant_sn}/feerate/{mch_sn}", r -> channelMerchant(r).get("fee_rates"));
    }

    private Rec ownTenant(Req r) {
        Rec t = st.tenantOf(mchOf(msp(r)));
        if (!t.s("id").equals(r.params.get("id")) && !t.s("sn").equals(r.params.get("id"))) throw new Fail(404, "服务商不存在");
        return t;
    }

    private Rec channelMerchant(Req r) {
        Rec m = ownMerchant(msp(r), r.params.get("mch_sn"));
        if (!st.tenantOf(m).s("sn").equals(r.params.get("tenant_sn"))) throw new Fail(404, "服务商不存在");
        return m;
    }

    @SuppressWarnings("unchecked")
    private List<Rec> printers(Req r) {
        JsonObject b = r.json();
        List<String> storeIds = b.has("store_id") ? Http.GSON.fromJson(b.get("store_id"), List.class) : new ArrayList<String>();
        List<Rec> list = new ArrayList<>();
        for (Rec p : st.printers)
            if (storeIds.contains(p.s("store_id")) && eqOrNull(r.s("machine_code"), p.s("machine_code"))) list.add(p);
        return list;
    }

    static Rec envelope(Object data) {
        return Rec.of("code", 200, "message", "success", "data", data);
    }

    // ---- MerchantApi2 ----

    private static final String[] MERCHANT_FIELDS = {"name", "alias", "business", "industry", "province", "city", "district", "street_address",
            "contact_name", "contact_cellphone", "contact_email", "logo", "legal_person_type", "legal_person_name", "legal_person_id_type",
            "legal_person_id_number", "legal_person_id_card_front_photo", "legal_person_id_card_back_photo", "legal_person_register_no",
            "business_license_photo"};
    private static final String[] ACCOUNT_FIELDS = {"type", "holder", "id_type", "identity", "holder_id_front_photo", "holder_id_back_photo",
            "number", "bank_name", "branch_name", "city", "cellphone", "bank_card_front_photo", "bank_card_back_photo"};
    private static final String[] PHOTO_FIELDS = {"brand_photo", "indoor_material_photo", "outdoor_material_photo"};

    private void merchants() {
        router.on("GET", "v1/general/merchants/audit2", r -> mchOf(msp(r)).get("audit"));
        router.on("GET", "v1/general/merchants/getSellerInfo", r -> {
            Rec m = mchOf(msp(r));
            return Rec.of("seller_name", m.s("seller_name"), "seller_cellphone", m.s("seller_cellphone"));
        });
        router.on("GET", "v1/general/merchants/{id}", r -> merchantView(ownMerchant(msp(r), r.params.get("id"))));
        router.on("GET", "v1/general/merchants/sn/{sn}", r -> merchantView(ownMerchant(msp(r), r.params.get("sn"))));
        router.on("PUT", "v1/general/merchants/{id}", r -> {
            Rec m = ownMerchant(owner(r), r.params.get("id"));
            if (r.json().has("name") && r.s("name") == null) throw new Fail(400, "请输入商户名称");
            if (r.s("industry") != null && !industryExists(r.s("industry"))) throw new Fail(400, "行业不存在");
            // a mobile, landline or 400/800 number, as the app's contact phone editor takes it
            if (r.s("contact_cellphone") != null && !r.s("contact_cellphone").matches("1[3-9]\\d{9}|(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?|[48]00-?\\d{3}-?\\d{4}"))
                throw new Fail(400, "联系电话格式错误");
            return merchantView(m.merge(r.json(), MERCHANT_FIELDS));
        });
        router.on("PUT", "v1/general/merchants/audit/{id}", r -> {
            Rec a = (Rec) ownMerchant(owner(r), r.params.get("id")).get("audit");
            if (a.i("status") == 1 || a.i("status") == 2) throw new Fail(400, "照片审核中，不能修改");
            return a.merge(r.json(), PHOTO_FIELDS);
        });
        router.on("PUT", "v1/general/merchants/audit/submit/{id}", r -> {
            Rec a = (Rec) ownMerchant(owner(r), r.params.get("id")).get("audit");
            a.merge(r.json(), PHOTO_FIELDS);
            for (String f : PHOTO_FIELDS) if (a.s(f) == null || !st.files.containsKey(a.s(f))) throw new Fail(400, "请上传全部三张照片");
            return a.with("status", 1);
        });
        router.on("GET", "v1/general/merchants/{merchantId}/bankAccounts", r ->
                accountOut(ownMerchant(msp(r), r.params.get("merchantId")).get("bank_account")));
        router.on("PUT", "v1/general/merchants/{merchantId}/bankAccounts/{id}", r -> {
            Rec m = ownMerchant(owner(r), r.params.get("merchantId")), acc = (Rec) m.get("bank_account");
            if (!acc.s("id").equals(r.params.get("id"))) throw new Fail(404, "结算账户不存在");
            acc.merge(r.json(), ACCOUNT_FIELDS);
            List<String> problems = review(m, acc);
            m.with("contract_status", problems.isEmpty() ? "success" : "fail").with("contract_result", problems.isEmpty() ? "签约成功" : String.join("\n", problems));
            if (problems.isEmpty()) acc.put("verify_status", 2); // the signed account is the verified settlement account
            return accountOut(acc);
        });
    }

    @SuppressWarnings("unchecked")
    private boolean industryExists(String id) {
        for (Rec i : st.industries) for (Rec s : (List<Rec>) i.get("sub_industry")) if (s.s("id").equals(id)) return true;
        return false;
    }

    private static Rec accountOut(Object acc) {
        Rec v = new Rec();
        v.putAll((Rec) acc);
        return v;
    }

    /**
     * What keeps a bank account from passing the network's check (an empty list passes). A company
     * account (type 2) is signed with the merchant's legal person and licence, a personal one with its holder's ID.
     */
    private List<String> review(Rec m, Rec acc) {
        List<String> p = new ArrayList<>();
        String no = acc.s("number") == null ? "" : acc.s("number").replace(" ", "");
        if (acc.s("holder") == null || acc.s("holder").isEmpty()) p.add("收款人姓名未填写");
        if (!no.matches("\\d{12,19}") || !luhn(no)) p.add("银行卡号有误");
        else {
            Rec bank = null;
            for (Rec b : st.banks) if (no.startsWith(b.s("card_bin"))) bank = b;
            if (bank != null && !bank.s("bank_name").equals(acc.s("bank_name"))) p.add("银行卡号与开户银行不符");
        }
        if (acc.s("bank_name") == null || acc.s("bank_name").isEmpty()) p.add("开户银行未选择");
        if (acc.s("branch_name") == null || acc.s("branch_name").isEmpty()) p.add("开户支行未选择");
        boolean company = acc.i("type") == 2;
        Rec who = company ? m : acc;
        String[] id = company ? new String[]{"legal_person_id_type", "legal_person_id_number", "legal_person_id_card_front_photo", "legal_person_id_card_back_photo"}
                : new String[]{"id_type", "identity", "holder_id_front_photo", "holder_id_back_photo"};
        if (who.i(id[0]) <= 1 && (who.s(id[1]) == null || !who.s(id[1]).matches("\\d{17}[\\dXx]"))) p.add("身份证号码格式错误");
        if (who.s(id[2]) == null || who.s(id[3]) == null) p.add("证件照片未上传");
        if (company && (m.s("legal_person_register_no") == null || m.s("business_license_photo") == null)) p.add("营业执照信息不全");
        return p;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- MerchantApi (answers in the envelope) ----

    private void env(String method, String path, Router.Handler h) {
        router.on(method, path, r -> {
            try {
                return envelope(h.handle(r));
            } catch (Fail f) {
                if (f.status == 401 || f.status == 460 || f.status == 461) throw f;
                return Rec.of("code", f.code, "message", f.getMessage());
            }
        });
    }

    private void merchantApi() {
        env("GET", "v1/merchant/tenant", r -> {
            Rec v = new Rec();
            v.putAll(st.tenantOf(mchOf(msp(r))));
            v.remove("brand");
            return v;
        });
        env("GET", "v1/merchant/tenant/brands", r -> st.tenantOf(mchOf(msp(r))).get("brand"));
        env("POST", "v1/merchant/info", r -> merchantView(mchOf(msp(r))));
        env("POST", "v1/merchant/trade/params", r -> Rec.of("merchant_daily_max_sum_of_trans", mchOf(msp(r)).l("daily_limit") / 100.0));
        env("POST", "v1/merchant/settle/mechanism", r -> mchOf(msp(r)).i("settle_mechanism"));
        env("POST", "v1/merchant/bank_account", r -> accountOut(mchOf(msp(r)).get("bank_account")));
        env("POST", "v1/merchant/bank_account/history", r -> {
            Rec h = (Rec) mchOf(msp(r)).get("bank_history");
            return h == null ? new Rec() : h;
        });
        env("POST", "v1/merchant/bank_account/query", r -> {
            Rec m = mchOf(msp(r)), h = (Rec) m.get("bank_history");
            for (Object o : Arrays.asList(m.get("bank_account"), h == null ? null : h.get("after"))) {
                Rec a = (Rec) o;
                if (a != null && ((r.s("number") != null && r.s("number").equals(a.s("number"))) || (r.s("id") != null && r.s("id").equals(a.s("id")))))
                    return accountOut(a);
            }
            return null;
        });
        env("POST", "v1/merchant/bank_account/sms_code", r -> {
            Rec m = mchOf(owner(r));
            String phone = bankPhone(m);
            st.sendSms(phone, "修改结算账户");
            return phone.substring(0, 3) + "****" + phone.substring(7);
        });
        env("POST", "v1/merchant/bank_account/sms_code/verify", r -> {
            try {
                st.checkSms(bankPhone(mchOf(owner(r))), r.s("code"), false);
                return true;
            } catch (Fail f) {
                if (f.status != 400) throw f;
                return false;
            }
        });
        env("POST", "v1/merchant/bank_account/create", r -> {
            Rec m = mchOf(owner(r)), cur = (Rec) m.get("bank_account");
            JsonObject in = r.json().has("merchant_bank_account") ? r.json().getAsJsonObject("merchant_bank_account") : new JsonObject();
            Rec after = accountOut(cur).merge(in, ACCOUNT_FIELDS);
            if (after.s("holder") == null || after.s("bank_name") == null || after.s("number") == null) throw new Fail(400, "请填写完整的结算账户信息");
            if (!after.s("number").replace(" ", "").matches("\\d{12,19}") || !luhn(after.s("number").replace(" ", ""))) throw new Fail(400, "银行卡号有误");
            Rec pending = (Rec) m.get("bank_history");
            if (pending != null && pending.get("after") != null && ((Rec) pending.get("after")).i("verify_status") <= 1) throw new Fail(400, "已有待验证的修改");
            st.checkSms(bankPhone(m), r.s("code"), true);
            after.with("id", st.id()).with("verify_status", 0).with("ctime", st.now());
            cur.put("verify_status", 0);
            m.put("bank_history", Rec.of("before", accountOut(cur), "after", after));
            return after;
        });
        env("POST", "v1/merchant/settle/records", r -> {
            Rec u = msp(r), m = mchOf(u);
            LocalDate today = day(st.now()), first = day(m.l("ctime")).plusDays(1);
            LocalDate end = r.s("date_end") == null ? today : LocalDate.parse(r.s("date_end"));
            LocalDate start = r.s("date_start") == null ? first : LocalDate.parse(r.s("date_start"));
            List<Rec> all = new ArrayList<>();
            // Up to the settlement whose window holds now: it is listed as expected.
            for (LocalDate d = end.isAfter(today.plusDays(2)) ? today.plusDays(2) : end; !d.isBefore(start) && !d.isBefore(first); d = d.minusDays(1)) {
                long[] w = settleWindow(m, d), s = sums(allTxns(u, w[0], w[1]));
                if (s[1] + s[3] > 0) all.add(Rec.of("id", m.s("sn") + d, "next_business_day", d.toString(), "amount", s[0] - s[2] - s[4],
                        "trade_count", s[1] + s[3], "time_start", w[0], "time_end", w[1]));
            }
            int size = (int) r.l("page_size", 10);
            return Rec.of("count", all.size(), "records", all.subList(0, Math.min(size, all.size())));
        });
        env("POST", "v1/merchant/settle/daily_fee", r -> {
            Rec u = msp(r), m = mchOf(u);
            List<Rec> txns = allTxns(u, r.l("time_start", 0), r.l("time_end", 0) - 1);
            Map<String, List<Rec>> byWay = new LinkedHashMap<>();
            for (Rec t : txns) byWay.computeIfAbsent(t.s("payway"), k -> new ArrayList<>()).add(t);
            List<Rec> fees = new ArrayList<>();
            long[] total = sums(txns);
            for (Map.Entry<String, List<Rec>> e : byWay.entrySet()) {
                long[] s = sums(e.getValue());
                Rec rate = rateOf(m, e.getKey());
                fees.add(Rec.of("payway", Integer.parseInt(e.getKey()), "payway_name", rate == null ? "其他" : rate.s("name"),
                        "b2c_fee_rate", rate == null ? "0" : rate.s("fee_rate"), "chargeFee", yuan(s[4]), "amount", yuan(s[0] - s[2]), "count", s[1] + s[3]));
            }
            return Rec.of("payway", fees, "totalCount", total[1] + total[3], "totalIncome", yuan(total[0] - total[2] - total[4]),
                    "totalCommision", yuan(total[4]));
        });
    }

    static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }

    @SuppressWarnings("unchecked")
    static Rec rateOf(Rec mch, String payway) {
        for (Rec rate : (List<Rec>) mch.get("fee_rates")) if (rate.s("payway").equals(payway)) return rate;
        return null;
    }

    private static String bankPhone(Rec m) {
        Rec acc = (Rec) m.get("bank_account");
        return acc.s("cellphone") != null ? acc.s("cellphone") : m.s("contact_cellphone");
    }

    /** Settlement mechanism 1002 settles (D-2) 23:00 to (D-1) 22:59:59 on day D; others the whole day D-1. */
    static long[] settleWindow(Rec m, LocalDate d) {
        long dayStart = startOf(d.minusDays(1));
        return m.i("settle_mechanism") == 1002 ? new long[]{dayStart - State.HOUR, dayStart + 23 * State.HOUR - 1}
                : new long[]{dayStart, dayStart + State.DAY - 1};
    }

    /** All of the merchant's transactions in a time window (the settlement account belongs to the merchant). */
    private List<Rec> allTxns(Rec u, long from, long to) {
        List<Rec> list = new ArrayList<>();
        for (Rec t : st.txns.values())
            if (t.s("merchant_id").equals(u.s("merchant_id")) && (from <= 0 || t.l("ctime") >= from) && (to <= 0 || t.l("ctime") <= to)) list.add(t);
        return list;
    }
}
