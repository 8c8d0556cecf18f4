/*
 * Keeps the app's persisted settings and cached login data behind one lazily created shared
 * object, which forwards each read, write and removal to PreferencesHelper. Each setting is tied
 * to one fixed string key and usually gets four methods: a read with a caller-supplied fallback, a
 * read without one, a write, and a remove, all using that same literal. Booleans, ints and strings
 * go through the helper's typed get and put methods. The entity types and the white list go
 * through getObject and putObject with a class token. This class keeps no values of its own beyond
 * the helper reference, so every caller reads and writes the same stored entries.
 */
package com.quadaren.smartpay.entity2;

import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;

import java.util.ArrayList;

/**
 * Final with a private constructor, so getInstance is the only way to obtain an object and no
 * subclass can change how keys map to helper calls.
 */
public final class SettingsPreferences {

    /**
     * Stays null until the first getInstance call and is then reused for the life of the process;
     * it is only assigned inside the synchronized method.
     */
    private static SettingsPreferences instance;
    /**
     * Captured once in the constructor, so every method below talks to the same helper object,
     * with no lookup per call.
     */
    private final PreferencesHelper preferencesHelper;

    private SettingsPreferences() {
        preferencesHelper = PreferencesHelper.getInstance();
    }

    /**
     * Synchronized on the class so that two threads making the first call at the same moment
     * cannot each build an object; every later call still takes the lock, even though it only
     * returns the stored field.
     */
    public static synchronized SettingsPreferences getInstance() {
        if (instance == null) {
            instance = new SettingsPreferences();
        }
        return instance;
    }

    /**
     * Names no key, unlike the remove methods below; what it erases is decided entirely by the
     * helper's clear.
     */
    public void clear() {
        preferencesHelper.clear();
    }

    /*是否首次启动应用*/
    public boolean isStartAppFirst(boolean defaultValue) {
        // The caller's fallback is handed straight to the helper; the literal "startAppFirst" must
        // match the one in setStartAppFirst and removeStartAppFirst, or reads would miss the
        // stored value.
        return preferencesHelper.getBoolean("startAppFirst", defaultValue);
    }

    public boolean isStartAppFirst() {
        // Same key as the overload above, but the fallback is left to the helper's own no-default
        // getBoolean.
        return preferencesHelper.getBoolean("startAppFirst");
    }

    public void setStartAppFirst(boolean value) {
        preferencesHelper.putBoolean("startAppFirst", value);
    }

    public void removeStartAppFirst() {
        preferencesHelper.remove("startAppFirst");
    }

    /*Token*/
    public String getToken(String defaultValue) {
        // "token" and "tempToken" are separate keys, so writing or removing one never touches the
        // other; callers that promote a temporary token must set token themselves.
        return preferencesHelper.getString("token", defaultValue);
    }

    public String getToken() {
        return preferencesHelper.getString("token");
    }

    public void setToken(String value) {
        preferencesHelper.putString("token", value);
    }

    public void removeToken() {
        preferencesHelper.remove("token");
    }

    /*TempToken*/
    public String getTempToken(String defaultValue) {
        return preferencesHelper.getString("tempToken", defaultValue);
    }

    public String getTempToken() {
        return preferencesHelper.getString("tempToken");
    }

    public void setTempToken(String value) {
        preferencesHelper.putString("tempToken", value);
    }

    public void removeTempToken() {
        preferencesHelper.remove("tempToken");
    }

    /*是否登录过*/
    public boolean isLogin(boolean defaultValue) {
        // This flag is stored apart from loginEntity, sessionEntity, accountEntity and token, so
        // setLogin(false) leaves those entries in place; a full sign-out needs each remove call,
        // or clear.
        return preferencesHelper.getBoolean("isLogin", defaultValue);
    }

    public boolean isLogin() {
        return preferencesHelper.getBoolean("isLogin");
    }

    public void setLogin(boolean value) {
        preferencesHelper.putBoolean("isLogin", value);
    }

    public void removeLogin() {
        preferencesHelper.remove("isLogin");
    }

    /*用户基本信息*/
    public LoginEntity getLoginEntity() {
        // Rebuilds the stored entity through the helper's getObject, using the class token to pick
        // the target type; the key must match setLoginEntity and removeLoginEntity.
        LoginEntity loginEntity = preferencesHelper.getObject("loginEntity", LoginEntity.class);
        return loginEntity;
    }

    public void setLoginEntity(LoginEntity loginEntity) {
        // The whole entity is written under one key, so each call replaces the previous one in
        // full rather than merging fields.
        preferencesHelper.putObject("loginEntity", loginEntity);
    }

    public void removeLoginEntity() {
        preferencesHelper.remove("loginEntity");
    }

    /*Session信息*/
    public SessionEntity getSessionEntity() {
        // Same getObject pattern as getLoginEntity, with its own key, so session data can be
        // replaced or removed without touching the login entity.
        SessionEntity sessionEntity = preferencesHelper.getObject("sessionEntity", SessionEntity.class);
        return sessionEntity;
    }

    public void setSessionEntity(SessionEntity sessionEntity) {
        preferencesHelper.putObject("sessionEntity", sessionEntity);
    }

    public void removeSessionEntity() {
        preferencesHelper.remove("sessionEntity");
    }

    /*帐号基本信息*/
    public AccountEntity getAccountEntity() {
        // Account data has its own key, independent of loginEntity and sessionEntity, even when
        // the same server response supplies all three.
        AccountEntity accountEntity = preferencesHelper.getObject("accountEntity", AccountEntity.class);
        return accountEntity;
    }

    public void setAccountEntity(AccountEntity accountEntity) {
        preferencesHelper.putObject("accountEntity", accountEntity);
    }

    public void removeAccountEntity() {
        preferencesHelper.remove("accountEntity");
    }

    /*环信用户名*/
    public String getEaseUsername(String defaultValue) {
        return preferencesHelper.getString("easeUsername", defaultValue);
    }

    public String getEaseUsername() {
        return preferencesHelper.getString("easeUsername");
    }

    public void setEaseUsername(String value) {
        preferencesHelper.putString("easeUsername", value);
    }

    public void removeEaseUsername() {
        preferencesHelper.remove("easeUsername");
    }

    /*商户信息*/
    public TenantEntity getTenantEntity() {
        // "tenantEntity" and "tenantBrandEntity" are different keys, so updating tenant data does
        // not refresh the brand entry; each has to be written on its own.
        TenantEntity tenantEntity = preferencesHelper.getObject("tenantEntity", TenantEntity.class);
        return tenantEntity;
    }

    public void setTenantEntity(TenantEntity tenantEntity) {
        preferencesHelper.putObject("tenantEntity", tenantEntity);
    }

    public void removeTenantEntity() {
        preferencesHelper.remove("tenantEntity");
    }

    /*商户品牌信息*/
    public TenantBrandEntity getTenantBrandEntity() {
        TenantBrandEntity tenantBrandEntity = preferencesHelper.getObject("tenantBrandEntity", TenantBrandEntity.class);
        return tenantBrandEntity;
    }

    public void setTenantBrandEntity(TenantBrandEntity tenantBrandEntity) {
        preferencesHelper.putObject("tenantBrandEntity", tenantBrandEntity);
    }

    public void removeTenantBrandEntity() {
        preferencesHelper.remove("tenantBrandEntity");
    }

    /*支付的门店名称*/
    public String getPayStoreName(String defaultValue) {
        // The store name and store id for payment are two unrelated keys; nothing here keeps them
        // in step, so callers that change the store should set both.
        return preferencesHelper.getString("payStoreName", defaultValue);
    }

    public String getPayStoreName() {
        return preferencesHelper.getString("payStoreName");
    }

    public void setPayStoreName(String value) {
        preferencesHelper.putString("payStoreName", value);
    }

    public void removePayStoreName() {
        preferencesHelper.remove("payStoreName");
    }

    /*支付的门店id*/
    public String getPayStoreId(String defaultValue) {
        // Three store-id keys coexist: "payStoreId", "keyPayStoreId" and "storeId". Each is read
        // and written only by its own methods, so a value set through one is never visible through
        // another.
        return preferencesHelper.getString("payStoreId", defaultValue);
    }

    public String getPayStoreId() {
        return preferencesHelper.getString("payStoreId");
    }

    public void setPayStoreId(String value) {
        preferencesHelper.putString("payStoreId", value);
    }

    public void removePayStoreId() {
        preferencesHelper.remove("payStoreId");
    }

    /*选择收银员的门店Id*/
    public String getKeyPayStoreId(String defaultValue) {
        // Separate from payStoreId, so choosing a store in the cashier picker leaves the payment
        // store id unchanged.
        return preferencesHelper.getString("keyPayStoreId", defaultValue);
    }

    public String getKeyPayStoreId() {
        return preferencesHelper.getString("keyPayStoreId");
    }

    public void setKeyPayStoreId(String value) {
        preferencesHelper.putString("keyPayStoreId", value);
    }

    public void removeKeyPayStoreId() {
        preferencesHelper.remove("keyPayStoreId");
    }

    /*授权收银员id*/
    public String getPayUserId(String defaultValue) {
        // Cashier id and cashier remark are separate string keys; removing one leaves the other
        // stored.
        return preferencesHelper.getString("payUserId", defaultValue);
    }

    public String getPayUserId() {
        return preferencesHelper.getString("payUserId");
    }

    public void setPayUserId(String value) {
        preferencesHelper.putString("payUserId", value);
    }

    public void removePayUserId() {
        preferencesHelper.remove("payUserId");
    }

    /*授权收银员备注*/
    public String getPayRemark(String defaultValue) {
        return preferencesHelper.getString("payRemark", defaultValue);
    }

    public String getPayRemark() {
        return preferencesHelper.getString("payRemark");
    }

    public void setPayRemark(String value) {
        preferencesHelper.putString("payRemark", value);
    }

    public void removePayRemark() {
        preferencesHelper.remove("payRemark");
    }

    /*退款申请编号*/
    public int getRefundRequestNo(int defaultValue) {
        // Only plain get and set are offered, with no increment; moving to the next number is a
        // read, change and write done by the caller, and that sequence is not made atomic here,
        // since only getInstance is synchronized.
        return preferencesHelper.getInt("refundRequestNo", defaultValue);
    }

    public int getRefundRequestNo() {
        return preferencesHelper.getInt("refundRequestNo");
    }

    public void setRefundRequestNo(int value) {
        preferencesHelper.putInt("refundRequestNo", value);
    }

    public void removeRefundRequestNo() {
        preferencesHelper.remove("refundRequestNo");
    }

    /*商户数量*/
    public int getMerchantNum(int defaultValue) {
        // Counts are kept as ints; this class does no range or sign checks, so any int the caller
        // writes, negative included, is stored as it is.
        return preferencesHelper.getInt("merchantNum", defaultValue);
    }

    public int getMerchantNum() {
        return preferencesHelper.getInt("merchantNum");
    }

    public void setMerchantNum(int value) {
        preferencesHelper.putInt("merchantNum", value);
    }

    public void removeMerchantNum() {
        preferencesHelper.remove("merchantNum");
    }

    /*登录门店数量*/
    public int getLoginStoreNum(int defaultValue) {
        // The login store count and the general store count below are two different keys, so one
        // can be updated without the other.
        return preferencesHelper.getInt("loginStoreNum", defaultValue);
    }

    public int getLoginStoreNum() {
        return preferencesHelper.getInt("loginStoreNum");
    }

    public void setLoginStoreNum(int value) {
        preferencesHelper.putInt("loginStoreNum", value);
    }

    public void removeLoginStoreNum() {
        preferencesHelper.remove("loginStoreNum");
    }

    /*门店数量*/
    public int getStoreNum(int defaultValue) {
        return preferencesHelper.getInt("storeNum", defaultValue);
    }

    public int getStoreNum() {
        return preferencesHelper.getInt("storeNum");
    }

    public void setStoreNum(int value) {
        preferencesHelper.putInt("storeNum", value);
    }

    public void removeStoreNum() {
        preferencesHelper.remove("storeNum");
    }

    /*门店名称*/
    public String getStoreName(String defaultValue) {
        // Store name and store id are kept under separate keys; nothing ties them together, so a
        // caller switching stores should write both.
        return preferencesHelper.getString("storeName", defaultValue);
    }

    public String getStoreName() {
        return preferencesHelper.getString("storeName");
    }

    public void setStoreName(String value) {
        preferencesHelper.putString("storeName", value);
    }

    public void removeStoreName() {
        preferencesHelper.remove("storeName");
    }

    /*门店id*/
    public String getStoreId(String defaultValue) {
        return preferencesHelper.getString("storeId", defaultValue);
    }

    public String getStoreId() {
        return preferencesHelper.getString("storeId");
    }

    public void setStoreId(String value) {
        preferencesHelper.putString("storeId", value);
    }

    public void removeStoreId() {
        preferencesHelper.remove("storeId");
    }

    /*是否开启支付语音播报*/
    public int getPayVoiceFlag(int defaultValue) {
        // Kept as an int rather than a boolean, so callers must read and write it with these int
        // methods; which numbers mean on and off is decided by the callers.
        return preferencesHelper.getInt("payVoiceFlag", defaultValue);
    }

    public int getPayVoiceFlag() {
        return preferencesHelper.getInt("payVoiceFlag");
    }

    public void setPayVoiceFlag(int value) {
        preferencesHelper.putInt("payVoiceFlag", value);
    }

    public void removePayVoiceFlag() {
        preferencesHelper.remove("payVoiceFlag");
    }

    /*支付语音的播报类型*/
    public int getPayVoiceType(int defaultValue) {
        // Also an int key, independent of payVoiceFlag: changing the type does not switch playback
        // on, and removing the flag keeps the type.
        return preferencesHelper.getInt("payVoiceType", defaultValue);
    }

    public int getPayVoiceType() {
        return preferencesHelper.getInt("payVoiceType");
    }

    public void setPayVoiceType(int value) {
        preferencesHelper.putInt("payVoiceType", value);
    }

    public void removePayVoiceType() {
        preferencesHelper.remove("payVoiceType");
    }

    /*clientId*/
    public String getClientId(String defaultValue) {
        // Plain string key with the usual four methods; nothing here derives or checks the id, it
        // is stored exactly as given.
        return preferencesHelper.getString("clientId", defaultValue);
    }

    public String getClientId() {
        return preferencesHelper.getString("clientId");
    }

    public void setClientId(String value) {
        preferencesHelper.putString("clientId", value);
    }

    public void removeClientId() {
        preferencesHelper.remove("clientId");
    }

    /*签约状态*/
    public String getContractStatus(String defaultValue) {
        // Stored as a string, not an int, so comparisons by callers are string comparisons on
        // whatever value was written.
        return preferencesHelper.getString("contractStatus", defaultValue);
    }

    public String getContractStatus() {
        return preferencesHelper.getString("contractStatus");
    }

    public void setContractStatus(String value) {
        preferencesHelper.putString("contractStatus", value);
    }

    public void removeContractStatus() {
        preferencesHelper.remove("contractStatus");
    }

    /*商家的手机号*/
    public String getSellerPhone(String defaultValue) {
        // Stored as given; no format or length check is made here.
        return preferencesHelper.getString("sellerPhone", defaultValue);
    }

    public String getSellerPhone() {
        return preferencesHelper.getString("sellerPhone");
    }

    public void setSellerPhone(String value) {
        preferencesHelper.putString("sellerPhone", value);
    }

    public void removeSellerPhone() {
        preferencesHelper.remove("sellerPhone");
    }

    /*商户明细*/
    public MerchantEntity getMerchantEntity() {
        // Merchant details have their own key, separate from tenantEntity and the merchantNum
        // count, so each is refreshed on its own.
        MerchantEntity merchantEntity = preferencesHelper.getObject("merchantEntity", MerchantEntity.class);
        return merchantEntity;
    }

    public void setMerchantEntity(MerchantEntity merchantEntity) {
        preferencesHelper.putObject("merchantEntity", merchantEntity);
    }

    public void removeMerchantEntity() {
        preferencesHelper.remove("merchantEntity");
    }

    /*商户银行账户信息*/
    public MchBankAccountEntity getMchBankAccountEntity() {
        // Bank account data is kept apart from merchantEntity, so replacing merchant details does
        // not update the bank account entry.
        MchBankAccountEntity mchBankAccountEntity = preferencesHelper.getObject("mchBankAccountEntity", MchBankAccountEntity.class);
        return mchBankAccountEntity;
    }

    public void setMchBankAccountEntity(MchBankAccountEntity mchBankAccountEntity) {
        preferencesHelper.putObject("mchBankAccountEntity", mchBankAccountEntity);
    }

    public void removeMchBankAccountEntity() {
        preferencesHelper.remove("mchBankAccountEntity");
    }

    /*是否第一次开启自启动*/
    public boolean isAutoStartFirst(boolean defaultValue) {
        // Another first-run style flag with its own key, independent of startAppFirst and
        // startPrintFirst.
        return preferencesHelper.getBoolean("autoStartFirst", defaultValue);
    }

    public boolean isAutoStartFirst() {
        return preferencesHelper.getBoolean("autoStartFirst");
    }

    public void setAutoStartFirst(boolean value) {
        preferencesHelper.putBoolean("autoStartFirst", value);
    }

    public void removeAutoStartFirst() {
        preferencesHelper.remove("autoStartFirst");
    }

    /*充值白名单列表*/
    public ArrayList<String> getRechargeWhiteList() {
        // The class token is the raw ArrayList, and the result is returned as ArrayList<String>
        // through an unchecked conversion, so the element types are whatever the helper rebuilds;
        // no check is made in this method.
        return preferencesHelper.getObject("rechargeWhiteList", ArrayList.class);
    }

    public void setRechargeWhiteList(ArrayList<String> list) {
        // The whole list is written under one key; to add or drop one entry, callers read the
        // list, change it and write it back.
        preferencesHelper.putObject("rechargeWhiteList", list);
    }

    public void removeRechargeWhiteList() {
        preferencesHelper.remove("rechargeWhiteList");
    }

    /*是否第一次打开小票打印功能*/
    public boolean isStartPrintFirst(boolean defaultValue) {
        // Independent of startAppFirst, so the print feature's first-use state can be reset
        // without affecting the app's first launch.
        return preferencesHelper.getBoolean("startPrintFirst", defaultValue);
    }

    public boolean isStartPrintFirst() {
        return preferencesHelper.getBoolean("startPrintFirst");
    }

    public void setStartPrintFirst(boolean value) {
        preferencesHelper.putBoolean("startPrintFirst", value);
    }

    public void removeStartPrintFirst() {
        preferencesHelper.remove("startPrintFirst");
    }

    /*是否开通发票*/
    public boolean isOpenInvoice(boolean defaultValue) {
        // Same four-method boolean pattern, with the key "openInvoice" shared by all four.
        return preferencesHelper.getBoolean("openInvoice", defaultValue);
    }

    public boolean isOpenInvoice() {
        return preferencesHelper.getBoolean("openInvoice");
    }

    public void setOpenInvoice(boolean openInvoice) {
        preferencesHelper.putBoolean("openInvoice", openInvoice);
    }

    public void removeOpenInvoice() {
        preferencesHelper.remove("openInvoice");
    }

    /*结算机制*/
    public int getSettleMechanism(int defaultValue) {
        // Stored as an int; which mechanism each number stands for is decided by the callers, not
        // here.
        return preferencesHelper.getInt("settleMechanism", defaultValue);
    }

    public int getSettleMechanism() {
        return preferencesHelper.getInt("settleMechanism");
    }

    public void setSettleMechanism(int settleMechanism) {
        preferencesHelper.putInt("settleMechanism", settleMechanism);
    }

    public void removeSettleMechanism() {
        preferencesHelper.remove("settleMechanism");
    }

    /*通知栏快捷入口*/
    public boolean isNotificationShortcut(boolean defaultValue) {
        // Boolean key "notificationShortcut"; the overloads differ only in who supplies the
        // fallback, the caller or the helper.
        return preferencesHelper.getBoolean("notificationShortcut", defaultValue);
    }

    public boolean isNotificationShortcut() {
        return preferencesHelper.getBoolean("notificationShortcut");
    }

    public void setNotificationShortcut(boolean notificationShortcut) {
        preferencesHelper.putBoolean("notificationShortcut", notificationShortcut);
    }

    public void removeNotificationShortcut() {
        // Removing the key is distinct from storing false, because removal leaves no stored value
        // under "notificationShortcut".
        preferencesHelper.remove("notificationShortcut");
    }

}
