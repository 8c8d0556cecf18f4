/*
 * Observer for the account fetch started by AccountSettingActivity.getAccount. onResponse does not
 * apply the result directly: it builds a JoinPoint and a closure over itself, the entity and that
 * join point, then hands them with the method's DbRealm annotation to AspectManager.around. The
 * body in onResponseBody runs only when that closure runs. The body stores the entity on the
 * activity, saves it to settings preferences, refreshes the views and posts event 4 on okBus.
 * Failures are ignored.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import com.app.annotation.aspect.DbRealm;
import com.quadaren.smartpay.AspectManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.lang.annotation.Annotation;

class AccountSettingActivity$1 extends BaseObserver<AccountEntity> {
  private static JoinPoint.StaticPart ajc$staticPart = null;
  private static Annotation ajc$anno$0;
  final AccountSettingActivity activity;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("AccountSettingActivity.java", AccountSettingActivity$1.class);
    // Static join point describing onResponse's execution; it is built once in the static
    // initializer and reused for every response.
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.my.accountsetting.AccountSettingActivity$1", "com.quadaren.smartpay.entity2.response.AccountEntity", "accountEntity", "", "void"), 183);
  }

  AccountSettingActivity$1(AccountSettingActivity paramAccountSettingActivity) {
    activity = paramAccountSettingActivity;
  }

  static final void onResponseBody(AccountSettingActivity$1 activityAccountSettingActivity$1, AccountEntity paramAccountEntity, JoinPoint paramJoinPoint) {
    // The field must be set before fillUserViewData, which reads it.
    activityAccountSettingActivity$1.activity.account = paramAccountEntity;
    activityAccountSettingActivity$1.activity.settingsPreferences.setAccountEntity(paramAccountEntity);
    activityAccountSettingActivity$1.activity.fillUserViewData();
    activityAccountSettingActivity$1.activity.okBus.onEvent(4, paramAccountEntity);
  }

  @Override
  @DbRealm(operate = DbRealm.Operate.UPDATE)
  protected void onResponse(AccountEntity paramAccountEntity) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, paramAccountEntity);
      AspectManager aspectManager = AspectManager.getInstance();
      Object[] arrayOfObject = {this, paramAccountEntity, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new AccountSettingActivity$1$OnResponseClosure(arrayOfObject).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      if (annotation == null) {
        // The annotation is looked up by reflection once and cached in the static field; a lookup
        // failure is caught below and rethrown.
        annotation = AccountSettingActivity$1.class.getDeclaredMethod("onResponse", AccountEntity.class).getAnnotation(DbRealm.class);
        ajc$anno$0 = annotation;
      }
      aspectManager.around(proceedingJoinPoint, (DbRealm) annotation);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  protected void onFailure(Throwable paramThrowable, String paramString) {
  }

  // rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so callers are not forced to declare checked exceptions; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
