/*
 * Maps layout resource ids and root-view tag strings to generated ViewDataBinding subclasses by
 * overriding the DataBinderMapper methods. getLayoutId turns a tag such as "layout/activity_pay_0"
 * into its R.layout id. getDataBinder takes that id plus the inflated root view, checks that the
 * view's tag is exactly the string expected for that layout, and constructs a new binding object.
 * convertBrIdToString resolves a binding-variable id against a one-entry name table held in a
 * nested class. The class keeps no instance fields and that static table is its only state, so its
 * methods need no particular call order.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can name it directly. The superclass
 * declares the methods overridden below, and callers reach them through that type.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing. The mapper has no fields, so every instance gives the
   * same results for the same inputs.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one inflated root view. The layoutId picks a case, and that case reads
   * the view's tag. A missing tag is rejected with RuntimeException and a wrong tag with
   * IllegalArgumentException; otherwise the matching binding class is constructed with the
   * caller's component and view. A layoutId with no case returns null rather than throwing, so
   * callers must check for null. For any listed id the view must be non-null, since getTag is
   * called on it before any other check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout fields, so they must be compile-time constant ints and pairwise
    // distinct, or this switch will not compile. The order of the cases has no effect on which one
    // runs.
    switch (layoutId) {
      
      // Every case below repeats the same three steps; only the expected tag string, the error
      // text and the binding class differ. Worked pass: the id activity_account_book_screen with a
      // view tagged "layout/activity_account_book_screen_0" yields an AccountBookScreenBinding.
      // That class name drops the Activity prefix that the next case's class keeps.
      case  com.a1328pay.R.layout.activity_account_book_screen: {
        // The tag is read once into a local so the null test and the string comparison see the
        // same value.
        final Object tag = view.getTag();
        // Kept apart from the equality test below so that a missing tag raises a plain
        // RuntimeException with its own message. A present but different tag instead raises
        // IllegalArgumentException naming what was found.
        if(tag == null) {
          // A plain RuntimeException, not IllegalArgumentException, so a catch written only for
          // IllegalArgumentException around this call will not catch the missing-tag case.
          throw new RuntimeException("view must have a tag");
        }
        // equals is called on the literal, not on tag, so a tag of another type just fails the
        // match and reaches the IllegalArgumentException instead of throwing ClassCastException.
        // The match is exact and case-sensitive: "layout/activity_account_book_screen_1" or extra
        // whitespace fails.
        if(!"layout/activity_account_book_screen_0".equals(tag)) {
          // String concatenation calls the tag's toString, so the value that was actually found
          // appears in the exception message next to the layout name.
          throw new IllegalArgumentException("The tag for activity_account_book_screen is invalid. Received: " + tag);
        }
        // Reached only after both checks pass. A new binding object is made on every call and
        // nothing is cached here, so two calls for the same view give two distinct binding
        // objects.
        return new com.quadaren.smartpay.AccountBookScreenBinding(bindingComponent, view);
      }
      // Shares the activity_account_book_screen prefix with the case above but has its own id and
      // its own tag. Because equals tests the whole string, a view tagged for one of the two
      // layouts is rejected by the other's case.
      case  com.a1328pay.R.layout.activity_account_book_screen_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_account_book_screen_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_account_book_screen_result is invalid. Received: " + tag);
        }
        // Here the binding class keeps the Activity prefix, unlike the case above. Binding class
        // names in this switch do not follow one rule from the layout name, so each one has to be
        // checked by hand when a layout or class is renamed.
        return new com.quadaren.smartpay.ActivityAccountBookScreenResultBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_audit_certify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_audit_certify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_audit_certify is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityAuditCertifyBinding(bindingComponent, view);
      }
      // The _gray layout is a separate resource with its own tag and binding class. Passing its id
      // with a view inflated from activity_audit_certify fails the tag check, because
      // "layout/activity_audit_certify_0" differs from "layout/activity_audit_certify_gray_0".
      case  com.a1328pay.R.layout.activity_audit_certify_gray: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_audit_certify_gray_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_audit_certify_gray is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityAuditCertifyGrayBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_bank_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_bank_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_bank_select is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityBankSelectBinding(bindingComponent, view);
      }
      // The binding class for this layout, CaptureStoreActiveBinding, has no Activity prefix, so a
      // search for a class named after the full layout name would not find it.
      case  com.a1328pay.R.layout.activity_capture_store_active: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_capture_store_active_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_capture_store_active is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CaptureStoreActiveBinding(bindingComponent, view);
      }
      // All five cashier layouts here (activate, create, detail, manage, select) map to binding
      // classes without the Activity prefix. Their tags still carry the full layout name,
      // "layout/activity_cashier_activate_0" in this case.
      case  com.a1328pay.R.layout.activity_cashier_activate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_cashier_activate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_cashier_activate is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CashierActivateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_cashier_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_cashier_create_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_cashier_create is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CashierCreateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_cashier_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_cashier_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_cashier_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CashierDetailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_cashier_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_cashier_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_cashier_manage is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CashierManageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_cashier_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_cashier_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_cashier_select is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CashierSelectBinding(bindingComponent, view);
      }
      // activity_code and the three activity_code_ layouts after it are separate cases. With the
      // exact tag test, a view tagged "layout/activity_code_create_0" is rejected if it is passed
      // with the activity_code id.
      case  com.a1328pay.R.layout.activity_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CodeBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_code_activate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_code_activate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_code_activate is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.CodeActivateBinding(bindingComponent, view);
      }
      // Within the code layouts the binding names are mixed: CodeActivateBinding above has no
      // Activity prefix, while this case and activity_code_manage below build Activity-prefixed
      // classes.
      case  com.a1328pay.R.layout.activity_code_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_code_create_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_code_create is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityCodeCreateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_code_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_code_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_code_manage is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityCodeManageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_common_webview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_common_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
        }
        // This class spells Webview with a lower-case v, while activity_webview further down maps
        // to WebViewBinding. They are distinct classes reached through distinct ids and tags.
        return new com.quadaren.smartpay.CommonWebviewBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_customer_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_customer_service_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityCustomerServiceBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_forget_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_forget_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityForgetPasswordBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityGuideBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityHomeBinding(bindingComponent, view);
      }
      // activity_image builds ImageBinding, and activity_preview_image further down builds
      // PreviewImageBinding. Each tag is matched whole, so the shared "image" ending causes no
      // overlap between the two cases.
      case  com.a1328pay.R.layout.activity_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ImageBinding(bindingComponent, view);
      }
      // The three login layouts each accept one tag. activity_login builds LoginBinding, and the
      // two cases after it put the second word of the layout name first in their class names.
      case  com.a1328pay.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LoginBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_login_merchant: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_merchant_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login_merchant is invalid. Received: " + tag);
        }
        // The layout name ends in login_merchant but the class is MerchantLoginBinding.
        // StoreLoginBinding in the next case uses the same reversed word order, so finding a
        // binding from its layout name means swapping the words.
        return new com.quadaren.smartpay.MerchantLoginBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_login_store: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login_store is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.StoreLoginBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_merchant_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_merchant_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_merchant_manage is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.MerchantManageBinding(bindingComponent, view);
      }
      // activity_message builds MessageBinding. The item_message layout near the end has its own
      // tag and builds ItemMessageBinding, so a view from one cannot be bound with the other's id.
      case  com.a1328pay.R.layout.activity_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.MessageBinding(bindingComponent, view);
      }
      // The four modify layouts (email, password, phone_num, user_info) all map to Modify-prefixed
      // classes with no Activity prefix; phone_num becomes PhoneNum in the class name.
      case  com.a1328pay.R.layout.activity_modify_email: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_modify_email_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_modify_email is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ModifyEmailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_modify_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_modify_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ModifyPasswordBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_modify_phone_num: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_modify_phone_num_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_modify_phone_num is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ModifyPhoneNumBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_modify_user_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_modify_user_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_modify_user_info is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ModifyUserInfoBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_my_permission: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_my_permission_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_permission is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.MyPermissionBinding(bindingComponent, view);
      }
      // activity_pay builds PayBinding. activity_pay_detail, activity_pay_setting and
      // activity_pay_voice_setting below keep the Activity prefix in their classes, so the pay
      // layouts do not share one naming pattern.
      case  com.a1328pay.R.layout.activity_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_pay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.PayBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_pay_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_pay_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pay_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityPayDetailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_pay_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_pay_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityPaySettingBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_pay_voice_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_pay_voice_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pay_voice_setting is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityPayVoiceSettingBinding(bindingComponent, view);
      }
      // activity_permissions (plural) and activity_my_permission above are different layouts. They
      // have different tags and build different classes, PermissionsBinding here and
      // MyPermissionBinding there.
      case  com.a1328pay.R.layout.activity_permissions: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_permissions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.PermissionsBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_preview_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_preview_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.PreviewImageBinding(bindingComponent, view);
      }
      // activity_reconciliation and activity_reconciliation_screen_result both build
      // Activity-prefixed classes. A result view passed with this id fails the tag check, because
      // its tag carries the extra _screen_result part before "_0".
      case  com.a1328pay.R.layout.activity_reconciliation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_reconciliation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_reconciliation is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityReconciliationBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_reconciliation_screen_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_reconciliation_screen_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_reconciliation_screen_result is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityReconciliationScreenResultBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_refund: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_refund_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityRefundBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_refund_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_refund_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityRefundDetailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_remark: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_remark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_remark is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityRemarkBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_scan_cdoe: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_scan_cdoe_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_scan_cdoe is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityScanCodeBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_set_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_set_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivitySetPasswordBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivitySettingBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_sign_certify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_sign_certify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sign_certify is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivitySignCertifyBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_sign_certify_gray: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_sign_certify_gray_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sign_certify_gray is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivitySignCertifyGrayBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_sign_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_sign_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sign_info is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivitySignInfoBinding(bindingComponent, view);
      }
      // Store layouts mix naming: activate and create here build Activity-prefixed classes, while
      // detail, manage and select below build StoreDetailBinding, StoreManageBinding and
      // StoreSelectBinding.
      case  com.a1328pay.R.layout.activity_store_activate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_store_activate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_store_activate is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityStoreActivateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_store_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_store_create_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_store_create is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityStoreCreateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_store_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_store_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.StoreDetailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_store_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_store_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_store_manage is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.StoreManageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_store_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_store_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_store_select is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.StoreSelectBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_tenant_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_tenant_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_tenant_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TenantDetailBinding(bindingComponent, view);
      }
      // All five terminal layouts (activate, create, detail, manage, select) build classes without
      // the Activity prefix, following the same pattern as the cashier layouts.
      case  com.a1328pay.R.layout.activity_terminal_activate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_terminal_activate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terminal_activate is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TerminalActivateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_terminal_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_terminal_create_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terminal_create is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TerminalCreateBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_terminal_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_terminal_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terminal_detail is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TerminalDetailBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_terminal_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_terminal_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terminal_manage is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TerminalManageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_terminal_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_terminal_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_terminal_select is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TerminalSelectBinding(bindingComponent, view);
      }
      // activity_trade_result builds TradeResultBinding. activity_result_page near the end is a
      // different layout with its own tag and builds ActivityResultPageBinding.
      case  com.a1328pay.R.layout.activity_trade_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_trade_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_trade_result is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.TradeResultBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_verify_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_verify_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_verify_password is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.VerifyPasswordBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_webview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Capital V in WebViewBinding, unlike CommonWebviewBinding for activity_common_webview.
        // The ids and tags of the two layouts are separate, so each case only ever builds its own
        // class.
        return new com.quadaren.smartpay.WebViewBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_weex: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_weex_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_weex is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityWeexBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_welcome: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_welcome_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityWelcomeBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_widget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_widget is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityWidgetBinding(bindingComponent, view);
      }
      // Layouts not starting with activity_ use the same tag scheme: "layout/" plus the layout
      // name plus "_0", here "layout/fragment_tab_home_0".
      case  com.a1328pay.R.layout.fragment_tab_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_tab_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.FragmentTabHomeBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.fragment_tab_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_tab_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.FragmentTabMessageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.fragment_tab_my: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_tab_my_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.FragmentTabMyBinding(bindingComponent, view);
      }
      // Item layouts go through the same tag check as screens. Passing an item view with a
      // screen's id, or the reverse, fails the equals test because the tags differ.
      case  com.a1328pay.R.layout.item_home_menu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_home_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ItemHomeMenuBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.item_login_merchant: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_login_merchant_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_login_merchant is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ItemLoginMerchantBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.item_login_store: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_login_store_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_login_store is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ItemLoginStoreBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.item_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ItemMessageBinding(bindingComponent, view);
      }
      // For layouts whose names start with layout_, the tag begins "layout/layout_", as in
      // "layout/layout_empty_data_0". The check still compares the whole string.
      case  com.a1328pay.R.layout.layout_empty_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_empty_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LayoutEmptyDataBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.layout_error_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_error_page_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_error_page is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LayoutErrorPageBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.layout_upload_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_upload_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upload_photo is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LayoutUploadPhotoBinding(bindingComponent, view);
      }
      // layout_upload_photo_gray and layout_upload_photo above differ only by the _gray suffix.
      // They still need separate cases, since the tag comparison has no prefix or suffix matching.
      case  com.a1328pay.R.layout.layout_upload_photo_gray: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_upload_photo_gray_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upload_photo_gray is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LayoutUploadPhotoGrayBinding(bindingComponent, view);
      }
      // activity_account_book shares its start with the two account_book_screen layouts at the top
      // of the switch. Since ids are distinct and the tag comparison is exact, all three resolve
      // independently.
      case  com.a1328pay.R.layout.activity_account_book: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_account_book_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_account_book is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.AccountBookBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.activity_result_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_result_page_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ActivityResultPageBinding(bindingComponent, view);
      }
      // item_guide and activity_guide are separate layouts; ItemGuideBinding is built only for a
      // view tagged "layout/item_guide_0".
      case  com.a1328pay.R.layout.item_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.ItemGuideBinding(bindingComponent, view);
      }
      case  com.a1328pay.R.layout.layout_light: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_light_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_light is invalid. Received: " + tag);
        }
        return new com.quadaren.smartpay.LayoutLightBinding(bindingComponent, view);
      }
      // Any id not listed ends here with null and the view is never inspected. This includes the 0
      // that getLayoutId returns for an unknown tag.
      default:
        return null;
    }
  }

  /**
   * The multi-view overload handles no layout. It returns null for every layoutId and every views
   * array, so a caller that passes several root views always gets null from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout id, the value getDataBinder expects. Returns
   * 0 for null and for any unlisted tag. Example: "layout/activity_pay_0" returns
   * R.layout.activity_pay; handing that id and the same view to getDataBinder passes its tag check
   * and builds a PayBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed before the switch, because switching on a null String throws NullPointerException.
    if (tag == null) {
      // 0 means no layout. Android resource ids are never 0, so passing this value on to
      // getDataBinder reaches its default branch and yields null.
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive. "layout/activity_pay_1" or a tag with a trailing space falls through to the
    // final return 0. The order of the cases does not affect the result.
    switch(tag) {
      // Each case returns the id whose getDataBinder case checks for this same string. A tag
      // listed here whose id had no getDataBinder case would map to an id that getDataBinder turns
      // into null.
      case "layout/activity_terminal_manage_0": {
        return com.a1328pay.R.layout.activity_terminal_manage;
      }
      case "layout/activity_scan_cdoe_0": {
        return com.a1328pay.R.layout.activity_scan_cdoe;
      }
      case "layout/activity_cashier_manage_0": {
        return com.a1328pay.R.layout.activity_cashier_manage;
      }
      case "layout/activity_preview_image_0": {
        return com.a1328pay.R.layout.activity_preview_image;
      }
      case "layout/item_message_0": {
        return com.a1328pay.R.layout.item_message;
      }
      case "layout/activity_pay_0": {
        return com.a1328pay.R.layout.activity_pay;
      }
      // Tags that share a prefix, like this one and "layout/activity_account_book_screen_0"
      // further down, are separate cases. There is no prefix matching, so each full tag needs its
      // own entry.
      case "layout/activity_account_book_screen_result_0": {
        return com.a1328pay.R.layout.activity_account_book_screen_result;
      }
      case "layout/layout_upload_photo_gray_0": {
        return com.a1328pay.R.layout.layout_upload_photo_gray;
      }
      case "layout/activity_modify_email_0": {
        return com.a1328pay.R.layout.activity_modify_email;
      }
      case "layout/activity_pay_voice_setting_0": {
        return com.a1328pay.R.layout.activity_pay_voice_setting;
      }
      case "layout/activity_refund_0": {
        return com.a1328pay.R.layout.activity_refund;
      }
      case "layout/activity_setting_0": {
        return com.a1328pay.R.layout.activity_setting;
      }
      case "layout/activity_remark_0": {
        return com.a1328pay.R.layout.activity_remark;
      }
      case "layout/activity_code_create_0": {
        return com.a1328pay.R.layout.activity_code_create;
      }
      case "layout/activity_terminal_detail_0": {
        return com.a1328pay.R.layout.activity_terminal_detail;
      }
      case "layout/activity_bank_select_0": {
        return com.a1328pay.R.layout.activity_bank_select;
      }
      case "layout/activity_cashier_detail_0": {
        return com.a1328pay.R.layout.activity_cashier_detail;
      }
      case "layout/activity_sign_info_0": {
        return com.a1328pay.R.layout.activity_sign_info;
      }
      case "layout/activity_terminal_select_0": {
        return com.a1328pay.R.layout.activity_terminal_select;
      }
      case "layout/activity_modify_phone_num_0": {
        return com.a1328pay.R.layout.activity_modify_phone_num;
      }
      case "layout/activity_cashier_select_0": {
        return com.a1328pay.R.layout.activity_cashier_select;
      }
      case "layout/activity_pay_setting_0": {
        return com.a1328pay.R.layout.activity_pay_setting;
      }
      // Tags are not limited to activity layouts; fragment, item and layout_ resources go through
      // the same lookup and return their own R.layout ids.
      case "layout/fragment_tab_message_0": {
        return com.a1328pay.R.layout.fragment_tab_message;
      }
      case "layout/activity_permissions_0": {
        return com.a1328pay.R.layout.activity_permissions;
      }
      case "layout/activity_tenant_detail_0": {
        return com.a1328pay.R.layout.activity_tenant_detail;
      }
      case "layout/activity_modify_user_info_0": {
        return com.a1328pay.R.layout.activity_modify_user_info;
      }
      case "layout/layout_empty_data_0": {
        return com.a1328pay.R.layout.layout_empty_data;
      }
      case "layout/activity_terminal_create_0": {
        return com.a1328pay.R.layout.activity_terminal_create;
      }
      case "layout/activity_reconciliation_0": {
        return com.a1328pay.R.layout.activity_reconciliation;
      }
      case "layout/activity_cashier_create_0": {
        return com.a1328pay.R.layout.activity_cashier_create;
      }
      case "layout/activity_result_page_0": {
        return com.a1328pay.R.layout.activity_result_page;
      }
      case "layout/activity_login_0": {
        return com.a1328pay.R.layout.activity_login;
      }
      case "layout/activity_guide_0": {
        return com.a1328pay.R.layout.activity_guide;
      }
      case "layout/activity_message_0": {
        return com.a1328pay.R.layout.activity_message;
      }
      case "layout/activity_refund_detail_0": {
        return com.a1328pay.R.layout.activity_refund_detail;
      }
      case "layout/activity_set_password_0": {
        return com.a1328pay.R.layout.activity_set_password;
      }
      case "layout/activity_common_webview_0": {
        return com.a1328pay.R.layout.activity_common_webview;
      }
      case "layout/activity_store_manage_0": {
        return com.a1328pay.R.layout.activity_store_manage;
      }
      case "layout/activity_capture_store_active_0": {
        return com.a1328pay.R.layout.activity_capture_store_active;
      }
      case "layout/activity_login_store_0": {
        return com.a1328pay.R.layout.activity_login_store;
      }
      case "layout/activity_code_0": {
        return com.a1328pay.R.layout.activity_code;
      }
      case "layout/layout_error_page_0": {
        return com.a1328pay.R.layout.layout_error_page;
      }
      case "layout/activity_cashier_activate_0": {
        return com.a1328pay.R.layout.activity_cashier_activate;
      }
      case "layout/activity_audit_certify_0": {
        return com.a1328pay.R.layout.activity_audit_certify;
      }
      case "layout/activity_home_0": {
        return com.a1328pay.R.layout.activity_home;
      }
      case "layout/activity_customer_service_0": {
        return com.a1328pay.R.layout.activity_customer_service;
      }
      case "layout/activity_forget_password_0": {
        return com.a1328pay.R.layout.activity_forget_password;
      }
      case "layout/activity_sign_certify_0": {
        return com.a1328pay.R.layout.activity_sign_certify;
      }
      case "layout/activity_reconciliation_screen_result_0": {
        return com.a1328pay.R.layout.activity_reconciliation_screen_result;
      }
      case "layout/activity_store_activate_0": {
        return com.a1328pay.R.layout.activity_store_activate;
      }
      case "layout/item_guide_0": {
        return com.a1328pay.R.layout.item_guide;
      }
      case "layout/activity_weex_0": {
        return com.a1328pay.R.layout.activity_weex;
      }
      case "layout/activity_verify_password_0": {
        return com.a1328pay.R.layout.activity_verify_password;
      }
      case "layout/item_home_menu_0": {
        return com.a1328pay.R.layout.item_home_menu;
      }
      case "layout/fragment_tab_my_0": {
        return com.a1328pay.R.layout.fragment_tab_my;
      }
      case "layout/layout_upload_photo_0": {
        return com.a1328pay.R.layout.layout_upload_photo;
      }
      case "layout/item_login_merchant_0": {
        return com.a1328pay.R.layout.item_login_merchant;
      }
      case "layout/activity_welcome_0": {
        return com.a1328pay.R.layout.activity_welcome;
      }
      case "layout/activity_audit_certify_gray_0": {
        return com.a1328pay.R.layout.activity_audit_certify_gray;
      }
      case "layout/activity_store_detail_0": {
        return com.a1328pay.R.layout.activity_store_detail;
      }
      case "layout/activity_modify_password_0": {
        return com.a1328pay.R.layout.activity_modify_password;
      }
      case "layout/activity_sign_certify_gray_0": {
        return com.a1328pay.R.layout.activity_sign_certify_gray;
      }
      case "layout/fragment_tab_home_0": {
        return com.a1328pay.R.layout.fragment_tab_home;
      }
      case "layout/item_login_store_0": {
        return com.a1328pay.R.layout.item_login_store;
      }
      case "layout/activity_store_select_0": {
        return com.a1328pay.R.layout.activity_store_select;
      }
      case "layout/activity_code_activate_0": {
        return com.a1328pay.R.layout.activity_code_activate;
      }
      case "layout/activity_webview_0": {
        return com.a1328pay.R.layout.activity_webview;
      }
      case "layout/activity_account_book_screen_0": {
        return com.a1328pay.R.layout.activity_account_book_screen;
      }
      case "layout/activity_code_manage_0": {
        return com.a1328pay.R.layout.activity_code_manage;
      }
      case "layout/activity_image_0": {
        return com.a1328pay.R.layout.activity_image;
      }
      case "layout/activity_merchant_manage_0": {
        return com.a1328pay.R.layout.activity_merchant_manage;
      }
      case "layout/activity_pay_detail_0": {
        return com.a1328pay.R.layout.activity_pay_detail;
      }
      case "layout/activity_my_permission_0": {
        return com.a1328pay.R.layout.activity_my_permission;
      }
      case "layout/activity_trade_result_0": {
        return com.a1328pay.R.layout.activity_trade_result;
      }
      case "layout/layout_light_0": {
        return com.a1328pay.R.layout.layout_light;
      }
      case "layout/activity_store_create_0": {
        return com.a1328pay.R.layout.activity_store_create;
      }
      case "layout/activity_terminal_activate_0": {
        return com.a1328pay.R.layout.activity_terminal_activate;
      }
      case "layout/activity_widget_0": {
        return com.a1328pay.R.layout.activity_widget;
      }
      case "layout/activity_login_merchant_0": {
        return com.a1328pay.R.layout.activity_login_merchant;
      }
      // Last case. Any non-null tag that matches none of the cases leaves the switch without
      // returning and reaches the return below.
      case "layout/activity_account_book_0": {
        return com.a1328pay.R.layout.activity_account_book;
      }
    }
    // Returns the same 0 as the null branch, so callers cannot tell a null tag from an unknown one
    // by the return value.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by indexing the static table in InnerBrLookup. Ids
   * outside 0 to length minus one give null instead of throwing ArrayIndexOutOfBoundsException.
   * With the single entry in the table, 0 gives "_all", while 1 and -1 both give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starts as null so the out-of-range path needs no else branch and still returns a defined
    // value.
    String tmpVal = null;
    // Both bounds are checked, because a negative index and one equal to the length would each
    // throw. A negative id short-circuits before sKeys.length is read. Otherwise this is the first
    // touch of InnerBrLookup, which runs its static initialiser and builds the table.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[localId];
    }
    // null for any id outside the table, so callers that format or compare the name must allow for
    // null.
    return tmpVal;
  }

  // Binding variable names, indexed by BR id.
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", the only entry, so the valid id range is just 0. The array is static,
     * so one table serves every mapper instance.
     */
    static String[] sKeys = new String[]{
      "_all"
    };
  }
}
