/*
 * Holds the app's shared constants: status hints, identity document types, channels, voice
 * broadcast modes, settlement, account types, and verification and audit states. It also has
 * static lookups that turn a stored code, key or name into its counterpart. Each lookup compares
 * its input with the constants declared here and returns a fixed default when nothing matches, so
 * an unknown value still yields a usable label or code. The String and int constants are
 * compile-time constants, which is what lets the switch-based lookups use them as case labels.
 */
package com.quadaren.smartpay.common;

import java.util.Arrays;
import java.util.List;

public class CommonConstants {

  /**
   * Display hints for the five audit states; auditStatusTextFromCode maps codes 0 to 4 onto them
   * in this order.
   */
  public static final String materialMissingHint = "资料缺失，点击上传";
  public static final String pendingReviewHint = "待审核，点击查看";
  public static final String reviewingHint = "审核中，点击查看";
  public static final String reviewPassedHint = "审核通过，点击查看";
  public static final String reviewRejectedHint = "审核驳回，点击重新上传";

  public static final String idCardLabel = "身份证";
  public static final String passportLabel = "护照";
  public static final String taiwanPermitLabel = "台胞证";
  public static final String hkMacaoPermitLabel = "港澳通行证";
  /**
   * Document type codes run 1 to 4 in the same order as the labels above and as idTypeNames, so
   * idTypeNames[code - 1] gives the label for a valid code.
   */
  public static final int idCardTypeCode = 1;
  public static final int passportTypeCode = 2;
  public static final int taiwanPermitTypeCode = 3;
  public static final int hkMacaoPermitTypeCode = 4;

  public static final int storeTypeTen = 10;
  public static final int storeTypeEleven = 11;

  /**
   * Channel codes read by channelNameFromCode; channelFifty has no case there, so 50 resolves to
   * the store code channel name like any unknown code.
   */
  public static final int pcChannelCode = 20;
  public static final int maYaChannelCode = 30;
  public static final int storeCodeChannelCode = 40;
  public static final int channelFifty = 50;

  /**
   * Merchant ids matched by channelNameFromMerchantId, each paired with the channel name in the
   * same position below.
   */
  public static final String pcMerchantId = "YOUR_PC_APP_ID";
  public static final String maYaMerchantId = "YOUR_MAYA_APP_ID";
  public static final String storeCodeMerchantId = "YOUR_STORE_CODE_APP_ID";
  public static final String pcChannelName = "PC";
  public static final String maYaChannelName = "码雅";
  public static final String storeCodeChannelName = "门店码";

  /**
   * pc和码雅渠道编码列表
   */
  public static final List<Integer> pcAndMaYaChannelCodes = Arrays.asList(pcChannelCode, maYaChannelCode);

  /**
   * 图片地址前缀
   */
  public static final String imageBaseUrl = "http://images.example/";

  public static final int noneFlag = 0;
  public static final int enabledFlag = 1;

  public static final int firstStep = 1;
  public static final int secondStep = 2;

  /**
   * 播报成功收款金额文本
   */
  public static final String voiceAmountSuccessText = "播报成功收款金额";
  /**
   * 仅播报收款成功文本
   */
  public static final String voiceSuccessOnlyText = "仅播报收款成功";
  /**
   * 无
   */
  public static final String noneText = "无";

  /**
   * 播报方式1：播报成功收款金额
   */
  public static final int voiceModeOne = 1;
  /**
   * 播报方式2：仅播报收款成功
   */
  public static final int voiceModeTwo = 2;
  /**
   * 播报方式3：无
   */
  public static final int voiceModeThree = 3;

  /**
   * Pay channel keys. payChannelCodeFromKey and payChannelNameFromKey test only the second and
   * third, so hemayunKey resolves like any unknown or null key, to code 1 and mobileCashierName.
   */
  public static final String hemayunKey = "hemayun";
  public static final String weifutongKey = "weifutong";
  public static final String shandongbawoKey = "shandongbawo";

  public static final String mobileCashierName = "移动收银台";
  public static final String weifutongName = "威富通";
  public static final String shandongbawoName = "番茄快付";

  /**
   * 二维码前缀
   */
  public static final String qrCodePrefix = "P_QRCODE:";

  /**
   * 拉卡拉渠道类型
   */
  public static final int lakalaTypeCode = 1002;
  /**
   * 银行渠道类型
   */
  public static final int bankChannelCode = 1003;
  public static final String lakalaName = "拉卡拉";
  public static final String bankName = "银行";
  /**
   * Settlement window text for the lakala type, as opposed to the whole-day range returned for
   * every other code, bankChannelCode 1003 included.
   */
  public static final String settlementCycleText = "前日23:00:00-昨日22:59:59(每24h进行一次结算)";
  public static final String fullDayTimeRange = "00:00:00-23:59:59";

  public static final String personalAccountName = "个人账户";
  public static final String enterpriseAccountName = "企业账户";
  public static final String privateAccountName = "对私账户";
  public static final String publicAccountName = "对公账户";

  /**
   * 个人账户编码
   */
  public static final int personalAccountCode = 1;
  /**
   * 企业账户编码
   */
  public static final int enterpriseAccountCode = 2;

  /**
   * 验证状态编码：待验证
   */
  public static final int pendingVerifyCode = 0;
  /**
   * 验证状态编码：正在验证
   */
  public static final int verifyingCode = 1;
  /**
   * 验证状态编码：验证成功
   */
  public static final int verifySuccessCode = 2;
  /**
   * 验证状态编码：验证失败
   */
  public static final int verifyFailCode = 3;

  public static final String pendingVerifyText = "待验证";
  public static final String verifyingText = "验证中";
  public static final String verifySuccessText = "验证成功";
  public static final String verifyFailText = "验证失败";

  public static final String statusPending = "pending";
  public static final String statusSuccess = "success";
  public static final String statusFail = "fail";

  public static final String certifyingText = "认证中";
  public static final String viewOnboardingInfoText = "查看入网信息";
  public static final String certifyFailText = "认证失败，点击修改";

  /**
   * 资料缺失，点击上传
   */
  public static final int auditMaterialMissing = 0;
  /**
   * 待审核，点击查看
   */
  public static final int auditPending = 1;
  /**
   * 审核中，点击查看
   */
  public static final int auditReviewing = 2;
  /**
   * 审核通过，点击查看
   */
  public static final int auditPassed = 3;
  /**
   * 审核驳回，点击重新上传
   */
  public static final int auditRejected = 4;

  /**
   * These arrays are not final and their elements can be reassigned, so a change made through one
   * caller is seen by every other reader. accountTypeNames and accountKindNames hold index 0 for
   * code 1 and index 1 for code 2.
   */
  public static String[] accountTypeNames = {personalAccountName, enterpriseAccountName};
  public static String[] accountKindNames = {privateAccountName, publicAccountName};
  public static String[] idTypeNames = {idCardLabel, passportLabel, taiwanPermitLabel, hkMacaoPermitLabel};
  public static Long[] channelIdList = {3L, 2L, 6L};
  public static Integer[] bankTypeCodes = {1, 3};

  /**
   * The equals checks accept null because the constant is the receiver. Any label not listed, null
   * or empty included, gives idCardTypeCode 1; for example, the passport label yields 2.
   */
  public static int idTypeCodeFromName(String name) {
    if (idCardLabel.equals(name)) return idCardTypeCode;
    if (passportLabel.equals(name)) return passportTypeCode;
    if (taiwanPermitLabel.equals(name)) return taiwanPermitTypeCode;
    if (hkMacaoPermitLabel.equals(name)) return hkMacaoPermitTypeCode;
    return idCardTypeCode;
  }

  /**
   * The enterprise label gives 2; anything else, null included, gives personalAccountCode 1.
   */
  public static int accountTypeCodeFromName(String name) {
    if(personalAccountName.equals(name)) return personalAccountCode;
    if(enterpriseAccountName.equals(name)) return enterpriseAccountCode;
    return personalAccountCode;
  }

  /**
   * Uses the literals 1 and 2 rather than named constants; accountKindNameFromCode applies the
   * reverse mapping with the same numbers.
   */
  public static int accountKindCodeFromName(String name) {
    if (privateAccountName.equals(name)) return 1;
    if (publicAccountName.equals(name)) return 2;
    return 1;
  }

  /**
   * A switch on a String calls hashCode on it, so a null merchantId throws NullPointerException,
   * unlike the equals-based lookups. An unknown id falls to the store code channel name, the same
   * value its own case returns.
   */
  public static String channelNameFromMerchantId(String merchantId) {
    switch (merchantId) {
      case pcMerchantId: return pcChannelName;
      case maYaMerchantId: return maYaChannelName;
      case storeCodeMerchantId: return storeCodeChannelName;
      default: return storeCodeChannelName;
    }
  }

  /**
   * Checks shandongbawo first, then weifutong. For example, "weifutong" gives 2 and "hemayun"
   * gives 1; matching is exact and case-sensitive.
   */
  public static int payChannelCodeFromKey(String key) {
    if (shandongbawoKey.equals(key)) return 3;
    if (weifutongKey.equals(key)) return 2;
    return 1;
  }

  public static String payChannelNameFromKey(String key) {
    if (shandongbawoKey.equals(key)) return shandongbawoName;
    if (weifutongKey.equals(key)) return weifutongName;
    return mobileCashierName;
  }

  /**
   * A null key throws NullPointerException from the String switch. An unrecognised key falls out
   * of the switch to certifyingText, the same text as the pending case.
   */
  public static String authStatusTextFromKey(String key) {
    switch (key) {
      case statusPending: return certifyingText;
      case statusSuccess: return viewOnboardingInfoText;
      case statusFail: return certifyFailText;
    }
    return certifyingText;
  }

  /**
   * Reverse of idTypeCodeFromName; a code outside 1 to 4, such as 0, returns the ID card label.
   */
  public static String idTypeNameFromCode(int code) {
    switch (code) {
      case idCardTypeCode: return idCardLabel;
      case passportTypeCode: return passportLabel;
      case taiwanPermitTypeCode: return taiwanPermitLabel;
      case hkMacaoPermitTypeCode: return hkMacaoPermitLabel;
    }
    return idCardLabel;
  }

  public static String accountTypeNameFromCode(int code) {
    if (code == personalAccountCode) return personalAccountName;
    if (code == enterpriseAccountCode) return enterpriseAccountName;
    return personalAccountName;
  }

  public static String accountKindNameFromCode(int code) {
    if (code == 1) return privateAccountName;
    if (code == 2) return publicAccountName;
    return privateAccountName;
  }

  public static String channelNameFromCode(int code) {
    switch (code) {
      case pcChannelCode: return pcChannelName;
      case maYaChannelCode: return maYaChannelName;
      case storeCodeChannelCode: return storeCodeChannelName;
    }
    return storeCodeChannelName;
  }

  /**
   * Modes 1 and 2 have cases; mode 3 and any other code, such as 0, share the default noneText.
   */
  public static String voiceBroadcastTextFromCode(int code) {
    switch (code) {
      case voiceModeOne: return voiceAmountSuccessText;
      case voiceModeTwo: return voiceSuccessOnlyText;
    }
    return noneText;
  }

  /**
   * Only lakalaTypeCode 1002 gets the settlement cycle text; every other code returns
   * fullDayTimeRange.
   */
  public static String settlementTimeRangeFromCode(int code) {
    switch (code) {
      case lakalaTypeCode: return settlementCycleText;
    }
    return fullDayTimeRange;
  }

  public static String bankChannelNameFromCode(int code) {
    switch (code) {
      case lakalaTypeCode: return lakalaName;
    }
    return bankName;
  }

  /**
   * Maps codes 0 to 3; a code outside that range reads as pending, so it cannot be told apart from
   * a real pending status.
   */
  public static String verifyStatusTextFromCode(int code) {
    switch (code) {
      case pendingVerifyCode: return pendingVerifyText;
      case verifyingCode: return verifyingText;
      case verifySuccessCode: return verifySuccessText;
      case verifyFailCode: return verifyFailText;
    }
    return pendingVerifyText;
  }

  /**
   * Any code outside 0 to 4, for example 5 or -1, returns the material missing hint, the same as
   * code 0.
   */
  public static String auditStatusTextFromCode(int code) {
    switch (code) {
      case auditMaterialMissing: return materialMissingHint;
      case auditPending: return pendingReviewHint;
      case auditReviewing: return reviewingHint;
      case auditPassed: return reviewPassedHint;
      case auditRejected: return reviewRejectedHint;
    }
    return materialMissingHint;
  }

}
