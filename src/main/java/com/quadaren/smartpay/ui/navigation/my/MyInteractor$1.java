/*
 * Receives the account lookup result for its enclosing interactor, saves the account in settings
 * and passes it to the interactor's output. The response handler does not do that work directly.
 * It packs itself, the entity and a join point into an around closure and hands that closure, with
 * the method's DbRealm annotation, to AspectManager, which decides when the body in
 * onResponseAround runs. The static initializer builds the join point description, so it is ready
 * before any response arrives.
 */
package com.quadaren.smartpay.ui.navigation.my;

import com.app.annotation.aspect.DbRealm;
import com.quadaren.smartpay.AspectManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.lang.annotation.Annotation;

class MyInteractor$1 extends BaseObserver<AccountEntity> {
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyInteractor outer;

    static {
        ajc$preClinit();
    }

    // The body runs through the DbRealm aspect's around advice.
    @Override
    @DbRealm(operate = DbRealm.Operate.UPDATE)
    protected void onResponse(AccountEntity accountEntity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, accountEntity);
            AspectManager aspectManager = AspectManager.getInstance();
            Object[] state = new Object[]{this, accountEntity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MyInteractor$1$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is read by reflection on the first response only and is then cached
            // in the static field for later responses.
            if (annotation == null) {
                annotation = MyInteractor$1.class.getDeclaredMethod("onResponse", AccountEntity.class)
                        .getAnnotation(DbRealm.class);
                ajc$anno$0 = annotation;
            }
            aspectManager.around(proceedingJoinPoint, (DbRealm) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the advice leaves this method as it is, including checked ones.
            throw rethrow(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyInteractor.java", MyInteractor$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.navigation.my.MyInteractor$1", "com.quadaren.smartpay.entity2.response.AccountEntity", "accountEntity", "", "void"), 44);
    }

    MyInteractor$1(MyInteractor interactor) {
        this.outer = interactor;
    }

    @Override
    protected void onFailure(Throwable e, String message) {
    }

    static final void onResponseAround(MyInteractor$1 observer, AccountEntity accountEntity, JoinPoint joinPoint) {
        observer.outer.settingsPreferences.setAccountEntity(accountEntity);
        observer.outer.mInteractorOutput.getAccountSuccess(accountEntity);
    }

    /**
     * The unchecked cast lets a checked throwable escape without a throws clause, because the
     * caller infers T as RuntimeException. The return type only exists so that callers can write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
