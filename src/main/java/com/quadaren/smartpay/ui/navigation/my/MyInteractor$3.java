/*
 * Handles the merchant lookup reply for its enclosing interactor: it stores the merchant in
 * settings and then reports it through getMerchantSuccess. onResponse wraps itself, the entity and
 * a join point in an around closure and passes it, together with the method's DbRealm annotation,
 * to AspectManager, and only that advice triggers onResponseAround. The join point description is
 * built once in the static initializer, before the first reply can be handled.
 */
package com.quadaren.smartpay.ui.navigation.my;

import com.app.annotation.aspect.DbRealm;
import com.quadaren.smartpay.AspectManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.lang.annotation.Annotation;

class MyInteractor$3 extends BaseObserver<MerchantEntity> {
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyInteractor outer;

    static {
        ajc$preClinit();
    }

    // The body runs through the DbRealm aspect's around advice.
    @Override
    @DbRealm(operate = DbRealm.Operate.UPDATE)
    protected void onResponse(MerchantEntity merchantEntity) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, merchantEntity);
            AspectManager aspectManager = AspectManager.getInstance();
            Object[] state = new Object[]{this, merchantEntity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MyInteractor$3$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Reflection finds the DbRealm annotation on the first reply only, and the static
            // field reuses it from then on.
            if (annotation == null) {
                annotation = MyInteractor$3.class.getDeclaredMethod("onResponse", MerchantEntity.class)
                        .getAnnotation(DbRealm.class);
                ajc$anno$0 = annotation;
            }
            aspectManager.around(proceedingJoinPoint, (DbRealm) annotation);
        } catch (Throwable thrown) {
            // Whatever the advice throws propagates unchanged, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyInteractor.java", MyInteractor$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.navigation.my.MyInteractor$3", "com.quadaren.smartpay.entity2.response.MerchantEntity", "merchantEntity", "", "void"), 87);
    }

    MyInteractor$3(MyInteractor interactor) {
        this.outer = interactor;
    }

    @Override
    protected void onFailure(Throwable e, String message) {
    }

    static final void onResponseAround(MyInteractor$3 observer, MerchantEntity merchantEntity, JoinPoint joinPoint) {
        observer.outer.settingsPreferences.setMerchantEntity(merchantEntity);
        observer.outer.mInteractorOutput.getMerchantSuccess(merchantEntity);
    }

    /**
     * Casting to the inferred type T, which is RuntimeException at the call site, lets checked
     * throwables be thrown without being declared. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
