/*
 * Observer for account updates sent by AccountSettingActivity.updateAccount, used for both
 * nickname and avatar changes. onResponse routes through AspectManager.around the same way as the
 * fetch observer: it packs itself, the entity and a JoinPoint into a closure whose run calls
 * onResponseBody. On success the body closes the upload dialog if it is showing, saves the entity
 * to settings preferences, posts event 4 on okBus and shows a success toast; it does not reassign
 * the activity's account field. On failure it closes the dialog and shows a failure toast only for
 * errors that are not HttpException.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import com.a1328pay.R;
import com.app.annotation.aspect.DbRealm;
import com.quadaren.smartpay.AspectManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.lang.annotation.Annotation;

import retrofit2.adapter.rxjava2.HttpException;

class AccountSettingActivity$4 extends BaseObserver<AccountEntity> {
  private static JoinPoint.StaticPart ajc$staticPart = null;
  private static Annotation ajc$anno$0;
  final AccountSettingActivity activity;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("AccountSettingActivity.java", AccountSettingActivity$4.class);
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.my.accountsetting.AccountSettingActivity$4", "com.quadaren.smartpay.entity2.response.AccountEntity", "accountEntity", "", "void"), 253);
  }

  AccountSettingActivity$4(AccountSettingActivity paramAccountSettingActivity) {
    activity = paramAccountSettingActivity;
  }

  static final void onResponseBody(AccountSettingActivity$4 activityAccountSettingActivity$4, AccountEntity paramAccountEntity, JoinPoint paramJoinPoint) {
    // dialog is created only by onPicSelected, so it is null after a nickname-only update; the
    // check covers that case and an already dismissed dialog.
    if ((activityAccountSettingActivity$4.activity.dialog != null) && activityAccountSettingActivity$4.activity.dialog.isShowing()) {
      activityAccountSettingActivity$4.activity.dialog.dismiss();
    }
    activityAccountSettingActivity$4.activity.settingsPreferences.setAccountEntity(paramAccountEntity);
    activityAccountSettingActivity$4.activity.okBus.onEvent(4, paramAccountEntity);
    activityAccountSettingActivity$4.activity.showToast(R.string.modify_info_success);
  }

  @Override
  @DbRealm(operate = DbRealm.Operate.UPDATE)
  protected void onResponse(AccountEntity paramAccountEntity) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, paramAccountEntity);
      AspectManager aspectManager = AspectManager.getInstance();
      Object[] arrayOfObject = {this, paramAccountEntity, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new AccountSettingActivity$4$OnResponseClosure(arrayOfObject).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      if (annotation == null) {
        // After the first reflective lookup the annotation is cached in the static field and
        // reused.
        annotation = AccountSettingActivity$4.class.getDeclaredMethod("onResponse", AccountEntity.class).getAnnotation(DbRealm.class);
        ajc$anno$0 = annotation;
      }
      aspectManager.around(proceedingJoinPoint, (DbRealm) annotation);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  protected void onFailure(Throwable paramThrowable, String paramString) {
    if ((activity.dialog != null) && activity.dialog.isShowing()) {
      activity.dialog.dismiss();
    }
    // An HttpException gets no toast from this method; any other throwable shows modify_info_fail.
    if (!(paramThrowable instanceof HttpException)) {
      activity.showToast(R.string.modify_info_fail);
    }
  }

  // rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets checked throwables pass through onResponse unchanged.
    throw (T) thrown;
  }
}
