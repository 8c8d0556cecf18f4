/*
 * Central store of the keys and codes shared across screens. It holds String keys for Intent or
 * Bundle extras, small int option and request codes, and groups of status, error and HTTP codes in
 * nested classes. It also holds four lookup maps that turn a payment, trade or order code into an
 * Android string or drawable resource id. Those maps are public, non-final static HashMaps filled
 * when AppConstants is first loaded, so any caller can change them for the whole process. Only
 * PREFACE_URL depends on a value read at runtime.
 */
package com.quadaren.smartpay.common;

import com.a1328pay.R;
import com.quadaren.smartpay.ServerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The primitive and String fields are compile-time constants, so code that uses them keeps its own
 * copy of the value. After changing one, every user must be recompiled for the new value to apply.
 */
public class AppConstants {

    /**
     * These nested classes are inner, not static. Their static final fields are still compile-time
     * constants and can be read as AppConstants.RoleType.ROLE_0 with no instance of anything.
     */
    public final class RoleType {
        public static final int ROLE_0 = 0;
        public static final int ROLE_1 = 1;
        public static final int ROLE_2 = 2;
    }

    /**
     * ModeType, RoleType and StatusType all reuse the values 0 to 2, so a bare int cannot show
     * which group it came from. Keep the group name in the code that compares it.
     */
    public final class ModeType {
        public static final int MODE_0 = 0;
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;

    }

    public final class StatusType {
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
    }

    public static final String TITLE = "title";

    public static final String IMAGE = "image";

    public static final String LOGIN_ENTITY = "loginEntity";

    public static final String AUTH_CODE = "auth_code";

    public static final String USER_ID = "user_id";

    /**
     * Has the same key text as REQUEST_CODE_PARAM, so both names read and write one extra. A value
     * put under one is found under the other.
     */
    public static final String REQUEST_CODE_EXTRA = "request_code";

    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;

    public static final String ACTIVATE_REQUEST_CODE = "activate_request_code";
    public static final int OPTION_2 = 2;

    public static final int OPTION_3 = 3;

    /* SmsCodeActivity type */
    public static final int SMS_TYPE_0 = 0;
    public static final String SMS_CODE = "sms_code";
    public static final int SMS_TYPE_1 = 1;
    public static final int SMS_TYPE_2 = 2;

    /* Result code */
    public static final String RESULT_MESSAGE = "result_message";
    public static final int RESULT_0 = 0;
    public static final int RESULT_1 = 1;

    public static final String STORE_REQUEST_CODE = "store_request_code";
    public static final int STORE_OPTION_0 = 0;
    public static final int STORE_OPTION_1 = 1;
    public static final int STORE_OPTION_2 = 2;

    /* 页面跳转类型 */
    public static final String SCREEN_REQUEST_CODE = "screen_request_code";
    public static final int SCREEN_OPTION_0 = 0;
    public static final int SCREEN_OPTION_1 = 1;

    /* Merchant Extras*/
    public static final String AMOUNT = "amount";
    public static final String REMARK = "remark";
    public static final String TRADE_TYPE_KEY = "trade_type";
    /**
     * Unlike most keys here, this text is camelCase. Extras match on exact text, so pass this
     * constant rather than a retyped string. The same holds for LOGIN_ENTITY,
     * MERCHANT_USER_ENTITY, TRADE_RECORD_REQUEST and the mBank keys.
     */
    public static final String UPAY_RESULT = "upayResult";

    public static final String REFUND_AMOUNT = "refund_amount";
    public static final String MERCHANT = "merchant";

    /* 开店Extras*/
    public static final String MERCHANT_ID = "merchant_id";
    public static final String CONTRACT_TIP = "contract_tip";
    public static final String MERCHANT_BANK_ACCOUNT = "merchant_bank_account";
    public static final String PROVIDE_ENROLL_STATUS = "provide_enroll_status";
    public static final String KEY_MERCHANT_BANK_ACCOUNT = "key_merchant_bank_account";
    public static final String M_BANK_PROVINCE = "mBankProvince";
    public static final String M_BANK_CITY = "mBankCity";
    public static final String M_BANK_DISTRICT = "mBankDistrict";
    public static final String MERCHANT_AUDIT_PHOTO = "merchantAuditPhoto";
    public static final String MERCHANT_AUDIT_STATUS = "merchant_audit_status";

    /* 终端类型Extras*/
    public static final String TERMINAL_TYPE = "terminal_type";
    public static final String TERMINAL = "terminal";
    public static final int TERMINAL_OPTION_0 = 0;
    public static final int TERMINAL_OPTION_1 = 1;

    public static final String TERMINAL_NUM = "terminal_num";
    public static final String TERMINAL_NAME = "terminal_name";
    public static final String TERMINAL_STORE = "terminal_store";
    public static final String TERMINAL_CODE = "terminal_code";

    /* 门店Extras*/
    public static final String STORE = "store";
    public static final String STORE_ID = "store_id";
    public static final String STORE_NAME = "store_name";
    public static final String STORE_NUM = "store_num";
    public static final String STORE_SWITCH = "store_switch";
    public static final String CODE_NAME = "code_name";
    public static final String PAY_AMOUNT = "pay_amount";
    public static final String MERCHANT_USER_ENTITY = "merchantUserEntity";
    public static final String CASHIER_ID = "cashier_id";
    public static final String CASHIER_NAME = "cashier_name";

    /* 银行Extras*/
    public static final String BANK_LIST = "bank_list";
    public static final int BANK_LIST_OPTION_0 = 0;
    public static final int BANK_LIST_OPTION_1 = 1;
    public static final String BANK_NAME = "bank_name";
    public static final String SUB_BANK_NAME = "sub_bank_name";

    /* 收款语音播报*/
    public static final String KEY_PAY_VOICE_FLAG = "key_pay_voice_flag";
    public static final String KEY_PAY_VOICE_TYPE = "key_pay_voice_type";

    public static final String PERMISSION_REQUEST_CODE = "permission_request_code";
    public static final int PERMISSION_OPTION_0 = 0;
    public static final int PERMISSION_OPTION_1 = 1;

    public static final String ACCOUNT = "account";

    public static final String SETTING_REQUEST_CODE = "setting_request_code";
    /**
     * The nine setting options run from 0 to 8 with no gaps. A new option that takes the next free
     * value leaves the meaning of values already passed around unchanged.
     */
    public static final int SETTING_OPTION_0 = 0;
    public static final int SETTING_OPTION_1 = 1;
    public static final int SETTING_OPTION_2 = 2;
    public static final int SETTING_OPTION_3 = 3;
    public static final int SETTING_OPTION_4 = 4;
    public static final int SETTING_OPTION_5 = 5;
    public static final int SETTING_OPTION_6 = 6;
    public static final int SETTING_OPTION_7 = 7;
    public static final int SETTING_OPTION_8 = 8;

    /* 跳转页面Extras */
    public static final int CODE_800 = 800;

    public static final String PARAM_TITLE_ICON = "param_title_icon";
    public static final String PARAM_RIGHT_TEXT = "param_right_text";

    /**
     * These are relative paths with a hash fragment and no host. Unlike PREFACE_URL, they carry no
     * server address of their own.
     */
    public static final String HOME_INDEX_URL = "activity/#/home/index";
    public static final String ANALYSIS_BUSINESS_URL = "hybrid/#/analysis/business";
    public static final String INVOICE = "invoice";
    public static final String PRINT_START_URL = "print/start/index";

    public static final String APP_NAME = "hema";

    /**
     * This field calls a method, so it is not a compile-time constant and is evaluated once, when
     * AppConstants is initialized. If ServerConfig later returns another web address, the field
     * keeps the first one. No separator is inserted, so a base B gives exactly B +
     * "#/preface/index".
     */
    public static final String PREFACE_URL = ServerConfig.getWebServerAddress() + "#/preface/index";

    public static final String USER_NAME = "user_name";
    public static final String PHONE_NUM = "phone_num";
    public static final String USER_EMAIL = "user_email";
    public static final String CONTACT_NAME = "contact_name";
    public static final String CONTACT_TELEPHONE = "contact_telephone";
    public static final String PASSWORD = "password";
    public static final String MODIFY_DATA = "modify_data";

    public static final String PAGE_TITLE = "page_title";

    public static final String HINT_TEXT = "hint_text";

    public static final String ERROR_TIP = "error_tip";

    public static final String REQUEST_CODE_PARAM = "request_code";

    public static final String TRADE_RECORD_REQUEST = "tradeRecordRequest";

    public static final String TRADE_RECORD_ENTITY = "tradeRecordEntity";

    public static final String ORDER_DETAIL_ENTITY = "orderDetailEntity";

    public static final String ORIGINAL_ORDER = "original_order";

    public static final String PARAM_MODE = "param_mode";
    public static final String PARAM_TYPE = "param_type";

    /* 跳转页面Extras */
    public static final int REQUEST_CODE_801 = 801;
    public static final String PARAM_URL = "param_url";
    /**
     * Its key text differs from TITLE and PAGE_TITLE, so a value put under one of those three keys
     * is not found under the others.
     */
    public static final String PARAM_TITLE = "param_title";
    public static final int CODE_900 = 900;
    public static final int CODE_9010 = 9010;
    public static final int CODE_9011 = 9011;
    public static final int CODE_902 = 902;
    public static final int CODE_903 = 903;
    public static final int CODE_904 = 904;
    public static final int CODE_905 = 905;
    public static final int CODE_906 = 906;
    public static final int CODE_907 = 907;
    public static final int CODE_908 = 908;
    public static final int CODE_909 = 909;
    public static final int CODE_910 = 910;
    public static final int CODE_911 = 911;
    public static final int CODE_912 = 912;
    public static final int CODE_913 = 913;
    public static final int CODE_914 = 914;
    public static final int CODE_915 = 915;
    public static final int CODE_916 = 916;
    public static final int CODE_917 = 917;
    public static final int CODE_918 = 918;
    public static final int CODE_919 = 919;
    public static final int CODE_920 = 920;
    public static final int CODE_921 = 921;
    public static final int CODE_922 = 922;
    public static final int CODE_923 = 923;
    public static final int CODE_924 = 924;
    public static final int CODE_925 = 925;
    public static final int CODE_926 = 926;

    /**
     * Maps a PayType code to a string resource id, filled by an anonymous HashMap subclass during
     * class initialization. PAY_TYPE_1 and PAY_TYPE_2 both give the ali_pay text. Codes with no
     * entry, such as PAY_TYPE_7, PAY_TYPE_15 and PAY_TYPE_16, return null from get(). Unboxing
     * that null into an int throws NullPointerException, so check containsKey() or use
     * getOrDefault().
     */
    public static Map<Integer, Integer> PAY_TYPE_NAMES = new HashMap<Integer, Integer>() {{
        put(PayType.PAY_TYPE_1, R.string.ali_pay);
        put(PayType.PAY_TYPE_2, R.string.ali_pay);
        put(PayType.PAY_TYPE_3, R.string.wechat);
        put(PayType.PAY_TYPE_4, R.string.bai_du);
        put(PayType.PAY_TYPE_5, R.string.jing_dong);
        put(PayType.PAY_TYPE_6, R.string.qq);
        put(PayType.PAY_TYPE_17, R.string.union_pay);
        put(PayType.PAY_TYPE_8, R.string.lakala);
        put(PayType.PAY_TYPE_9, R.string.apple_pay);
        put(PayType.PAY_TYPE_18, R.string.yi_pay);
        put(PayType.PAY_TYPE_100, R.string.chuzhi);
    }};

    /**
     * Has exactly the same eleven keys as PAY_TYPE_NAMES and PAY_TYPE_GRAY_ICONS, so a code with a
     * name also has both icons. A new pay type must go into all three maps to keep that true.
     */
    public static Map<Integer, Integer> PAY_TYPE_ICONS = new HashMap<Integer, Integer>() {{
        put(PayType.PAY_TYPE_1, R.drawable.icon_alipay);
        put(PayType.PAY_TYPE_2, R.drawable.icon_alipay);
        put(PayType.PAY_TYPE_3, R.drawable.icon_wechat);
        put(PayType.PAY_TYPE_4, R.drawable.icon_baidu);
        put(PayType.PAY_TYPE_5, R.drawable.icon_jingdong);
        put(PayType.PAY_TYPE_6, R.drawable.icon_qq);
        put(PayType.PAY_TYPE_17, R.drawable.icon_qq);
        put(PayType.PAY_TYPE_8, R.drawable.icon_qq);
        put(PayType.PAY_TYPE_9, R.drawable.icon_apple_pay);
        put(PayType.PAY_TYPE_18, R.drawable.icon_yi_pay);
        put(PayType.PAY_TYPE_100, R.drawable.icon_pay_card);
    }};

    /**
     * Each key maps to the _gray counterpart of the drawable it has in PAY_TYPE_ICONS.
     */
    public static Map<Integer, Integer> PAY_TYPE_GRAY_ICONS = new HashMap<Integer, Integer>() {{
        put(PayType.PAY_TYPE_1, R.drawable.icon_alipay_gray);
        put(PayType.PAY_TYPE_2, R.drawable.icon_alipay_gray);
        put(PayType.PAY_TYPE_3, R.drawable.icon_wechat_gray);
        put(PayType.PAY_TYPE_4, R.drawable.icon_baidu_gray);
        put(PayType.PAY_TYPE_5, R.drawable.icon_jingdong_gray);
        put(PayType.PAY_TYPE_6, R.drawable.icon_qq_gray);
        put(PayType.PAY_TYPE_17, R.drawable.icon_qq_gray);
        put(PayType.PAY_TYPE_8, R.drawable.icon_qq_gray);
        put(PayType.PAY_TYPE_9, R.drawable.icon_apple_pay_gray);
        put(PayType.PAY_TYPE_18, R.drawable.icon_yi_pay_gray);
        put(PayType.PAY_TYPE_100, R.drawable.icon_pay_card_gray);
    }};

    /**
     * Declared after the maps that use it, which causes no ordering problem. Its fields are
     * compile-time constants, so their values are copied straight into the put() calls above. The
     * numbering has gaps, for example nothing from 10 to 14.
     */
    public final class PayType {
        public static final int PAY_TYPE_1 = 1;     // 支付宝
        public static final int PAY_TYPE_2 = 2;     // 支付宝
        public static final int PAY_TYPE_3 = 3;     // 微信
        public static final int PAY_TYPE_4 = 4;     // 百度
        public static final int PAY_TYPE_5 = 5;     // 京东
        public static final int PAY_TYPE_6 = 6;     // QQ
        public static final int PAY_TYPE_7 = 7;
        public static final int PAY_TYPE_8 = 8;     // 拉卡拉
        public static final int PAY_TYPE_9 = 9;     // 苹果
        public static final int PAY_TYPE_15 = 15;
        public static final int PAY_TYPE_16 = 16;
        public static final int PAY_TYPE_17 = 17;   // 银联
        public static final int PAY_TYPE_18 = 18;   // 翼支付
        public static final int PAY_TYPE_18_ALT = 18;       // 翼支付
        public static final int PAY_TYPE_100 = 100; // 储值卡
    }

    /**
     * The codes are not contiguous (10, 11, 30, 31), so they suit a map lookup such as
     * TRADE_TYPE_NAMES rather than array indexing.
     */
    public final class TradeType {
        public static final int PAY = 30;
        public static final int REFUND = 11;
        public static final int REVOKE = 10;
        public static final int REVOKE_CANCEL = 31;
    }

    /**
     * Covers all four TradeType codes. Any other trade type code returns null.
     */
    public static Map<Integer, Integer> TRADE_TYPE_NAMES = new HashMap<Integer, Integer>() {{
        put(TradeType.PAY, R.string.pay);
        put(TradeType.REFUND, R.string.refund);
        put(TradeType.REVOKE, R.string.revoke);
        put(TradeType.REVOKE_CANCEL, R.string.revoke_cancel);
    }};

    public final class OrderStatus2 {
        public static final int CODE_0 = 0;
        public static final int CODE_1001 = 1001;   // 支付中
        public static final int CODE_2000 = 2000;   // 交易成功
        public static final int CODE_2001 = 2001;   // 交易失败
        public static final int CODE_2101 = 2101;
        public static final int CODE_2102 = 2102;
        public static final int CODE_2103 = 2103;
        public static final int CODE_2104 = 2104;
        public static final int CODE_2105 = 2105;
        public static final int CODE_2106 = 2106;
        public static final int CODE_2107 = 2107;
        public static final int CODE_2108 = 2108;
        public static final int CODE_2109 = 2109;
        public static final int CODE_1002 = 1002;
        public static final int CODE_2002 = 2002;
        public static final int CODE_1003 = 1003;
        public static final int CODE_1100 = 1100;
    }

    /**
     * Every OrderStatus2 constant has an entry, seventeen in all. CODE_0, CODE_1001 and CODE_2000
     * each get their own text, and the other fourteen share the fail string, so the displayed text
     * cannot tell those failures apart. A code outside OrderStatus2, for example 1004, returns
     * null.
     */
    public static Map<Integer, Integer> ORDER_STATUS_NAMES = new HashMap<Integer, Integer>() {{
        put(OrderStatus2.CODE_0, R.string.not_handle);
        put(OrderStatus2.CODE_1001, R.string.in_handle);
        put(OrderStatus2.CODE_2000, R.string.success);
        put(OrderStatus2.CODE_2001, R.string.fail);
        put(OrderStatus2.CODE_2101, R.string.fail);
        put(OrderStatus2.CODE_2102, R.string.fail);
        put(OrderStatus2.CODE_2103, R.string.fail);
        put(OrderStatus2.CODE_2104, R.string.fail);
        put(OrderStatus2.CODE_2105, R.string.fail);
        put(OrderStatus2.CODE_2106, R.string.fail);
        put(OrderStatus2.CODE_2107, R.string.fail);
        put(OrderStatus2.CODE_2108, R.string.fail);
        put(OrderStatus2.CODE_2109, R.string.fail);
        put(OrderStatus2.CODE_1002, R.string.fail);
        put(OrderStatus2.CODE_2002, R.string.fail);
        put(OrderStatus2.CODE_1003, R.string.fail);
        put(OrderStatus2.CODE_1100, R.string.fail);
    }};

    public final class TypeIndex {
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 2;
        public static final int INDEX_3 = 3;
    }

    public final class ErrorCode {
        public static final int CODE_50000 = 50000;
        public static final int CODE_50301 = 50301;
        public static final int CODE_50302 = 50302;
        public static final int CODE_50303 = 50303;
        public static final int CODE_20601 = 20601;
        public static final int CODE_50205 = 50205;
        public static final int CODE_50201 = 50201;
        public static final int CODE_50202 = 50202;
        public static final int CODE_50104 = 50104;
    }

    public final class ResultCode {
        public static final int CODE_0 = 0;
        public static final int CODE_1200 = 1200;
        public static final int CODE_1300 = 1300;
        public static final int CODE_1501 = 1501;
        public static final int CODE_2100 = 2100;
        public static final int CODE_2201 = 2201;
        public static final int CODE_2210 = 2210;
        public static final int CODE_2501 = 2501;
        public static final int CODE_3100 = 3100;
        public static final int CODE_3201 = 3201;
        public static final int CODE_3501 = 3501;
    }

    /**
     * UNAUTHORIZED has the standard HTTP 401 value. The other fields are named only by their
     * number.
     */
    public final class HttpCode {
        public static final int UNAUTHORIZED = 401;
        public static final int CODE_460 = 460;
        public static final int CODE_461 = 461;
        public static final int CODE_405 = 405;
        public static final int CODE_422 = 422;
    }

    /**
     * The values are Chinese text rather than ASCII keys, so a match needs exactly these
     * characters. Translating them changes what matches.
     */
    public final class NoticeCategory {
        public static final String ANNOUNCEMENT = "公告";
        public static final String CUSTOMER_SERVICE = "客服";
        public static final String ACTIVITY = "活动";
        public static final String NOTICE = "通知";
    }

    /**
     * String role keys in snake_case, kept apart from the int RoleType codes. This class has no
     * conversion between the two sets.
     */
    public final class StoreRole {
        public static final String LEADER = "store_leader";
        public static final String CASHIER = "store_cashier";
    }
}
