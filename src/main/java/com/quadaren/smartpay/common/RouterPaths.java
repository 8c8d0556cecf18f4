/*
 * Collects the route path strings for the app's screens, each a "/group/page" pair grouped by
 * feature area, on top of the paths inherited from BaseRouterPaths. Callers pass these values to
 * the router, as SessionManager.logout2 does with loginMain through
 * RouterManager.navigationNativeWithFlags. Only the string value reaches the router, so renaming a
 * constant does not change the route, while editing a value changes which route is requested.
 */
package com.quadaren.smartpay.common;

import com.quadaren.smartpay.BaseRouterPaths;

/**
 * Extending BaseRouterPaths lets callers reach the inherited paths and these through one class
 * name; a constant declared here with the same name as an inherited one would hide it.
 */
public class RouterPaths extends BaseRouterPaths {

  /**
   * Within this class every value is distinct, so no two constants here request the same route.
   */
  public final static String accountBookRefund = "/accountbook/refund";
  public final static String accountBookRefundDetail = "/accountbook/refundDetail";

  public final static String reconciliationMain = "/reconciliation/main";
  public final static String reconciliationScreenResult = "/reconciliation/screenResult";

  public final static String cashierManage = "/cashier/manage";
  public final static String cashierCreate = "/cashier/create";
  public final static String cashierActivate = "/cashier/activate";
  public final static String cashierDetail = "/cashier/detail";
  public final static String cashierSelect = "/cashier/select";

  public final static String storeManage = "/store/manage";
  public final static String storeCreate = "/store/create";
  public final static String storeDetail = "/store/detail";
  public final static String storeSelect = "/store/select";
  public final static String storeActivateCapture = "/store/activateCapture";
  public final static String storeActivate = "/store/activate";
  public final static String storeSetPassword = "/store/setPassword";

  public final static String terminalManage = "/terminal/manage";
  public final static String terminalCreate = "/terminal/create";
  public final static String terminalDetail = "/terminal/detail";
  public final static String terminalSelect = "/terminal/select";
  public final static String terminalActivate = "/terminal/activate";

  public final static String codeMain = "/code/main";
  public final static String codeManage = "/code/manage";
  public final static String codeCreate = "/code/create";
  public final static String codeActivateCapture = "/code/activateCapture";

  public final static String accountSetting = "/account/setting";
  public final static String accountVerifyPassword = "/account/verifyPassword";
  public final static String modifyInfo = "/modify/info";
  /**
   * The value's last segment is modifyMerchantPwd, not the constant's spelled-out name, so a
   * search for the route by its text needs the short form.
   */
  public final static String accountModifyMerchantPassword = "/account/modifyMerchantPwd";
  public final static String accountModifyPassword = "/account/modifyPassword";
  public final static String accountModifyPhoneNum = "/account/modifyPhoneNum";
  public final static String accountModifyEmail = "/account/modifyEmail";

  public final static String paySetting = "/pay/setting";
  public final static String payVoiceSetting = "/pay/voiceSetting";

  public final static String merchantManage = "/merchant/manage";
  public final static String merchantSignCertify = "/merchant/signCertify";
  /**
   * Each Gray constant is its own path, distinct from its plain counterpart, so a caller picks one
   * or the other explicitly.
   */
  public final static String merchantSignCertifyGray = "/merchant/signCertifyGray";
  public final static String merchantAuditCertify = "/merchant/auditCertify";
  public final static String merchantAuditCertifyGray = "/merchant/auditCertifyGray";
  public final static String merchantSignInfo = "/merchant/signInfo";
  public final static String merchantBankList = "/merchant/bankList";

  public final static String accountManageInfo = "/account/manageInfo";

  public final static String myPermission = "/my/permission";
  public final static String myTenantDetail = "/my/tenantDetail";

  public final static String resultPage = "/result/page";

  /**
   * Unlike every other value here, this one ends with a slash, so an exact comparison against
   * "/shortcut/setting" without it does not match.
   */
  public final static String shortcutSetting = "/shortcut/setting/";

  public final static String splashGuide = "/splash/guide";
  public final static String splashImage = "/splash/image";

  /**
   * loginMain is the screen logout2 returns to after clearing the session.
   */
  public final static String loginMain = "/login/main";
  public final static String loginMerchant = "/login/merchant";
  public final static String loginStore = "/login/store";
  public final static String loginForgetPassword = "/login/forgetPassword";

  public final static String homeMain = "/home/main";

  public final static String navigationHome = "/navigation/home";
  public final static String navigationMessage = "/navigation/message";
  public final static String navigationMy = "/navigation/my";

  public final static String messageMain = "/message/main";

  public final static String messageCustomerService = "/message/customerService";

  public final static String payMain = "/pay/main";
  public final static String payRemark = "/pay/remark";

  public final static String payTradeResult = "/pay/tradeResult";
  public final static String accountBookMain = "/accountbook/main";
  public final static String accountBookScreen = "/accountbook/screen";
  public final static String accountBookScreenResult = "/accountbook/screenResult";
  public final static String accountBookPayDetail = "/accountbook/payDetail";



}
