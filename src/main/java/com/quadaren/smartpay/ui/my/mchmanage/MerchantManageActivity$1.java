/*
 * Handles the reply to the merchant lookup by serial number. onResponse wraps the call in an
 * AspectJ join point and passes it, with the method's DbRealm annotation, to AspectManager's
 * around advice. When the advice proceeds, the closure class runs onResponse_aroundBody0. That
 * body writes the merchant into the activity, its preferences and its session, redraws the screen
 * and posts event 5 on okBus. The static part of the join point is built once when the class
 * loads, and the annotation is read lazily into a static field shared by all instances. Failures
 * are ignored.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import com.app.annotation.aspect.DbRealm;
import com.quadaren.smartpay.AspectManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.lang.annotation.Annotation;

/**
 * 获取商户信息回调
 */
class MerchantManageActivity$1 extends BaseObserver<MerchantEntity> {
    /**
     * Static part of the join point for onResponse.
     */
    private static JoinPoint.StaticPart onResponseJoinPoint = null;
    /**
     * Annotation instance which can be used to obtain annotation information
     * from within advice.
     */
    private static Annotation dbRealmAnnotation;

    static {
        initJoinPoints();
    }

    final MerchantManageActivity activity;

    MerchantManageActivity$1(MerchantManageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs once at class load. The signature describes onResponse as taking one MerchantEntity
     * named merchantEntity and returning void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MerchantManageActivity.java", MerchantManageActivity$1.class);

        onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity$1", "com.quadaren.smartpay.entity2.response.MerchantEntity", "merchantEntity", "", "void"), 87);
    }

    @DbRealm(operate = DbRealm.Operate.UPDATE)
    @Override
    protected void onResponse(MerchantEntity merchantEntity) {
        JoinPoint joinPoint = Factory.makeJP(onResponseJoinPoint, this, this, merchantEntity);
        try {
            AspectManager manager = AspectManager.getInstance();
            Object[] args = new Object[]{this, merchantEntity, joinPoint};

            // The state array order (this, entity, join point) must match the indices 0 to 2 that
            // the closure's run reads back.
            ProceedingJoinPoint proceedingJoinPoint = new MerchantManageActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = dbRealmAnnotation;
            // Only the first call reads the annotation by reflection; every later call reuses the
            // cached value.
            if (null == annotation) {
                annotation = MerchantManageActivity$1.class.getDeclaredMethod("onResponse", MerchantEntity.class)
                        .getAnnotation(DbRealm.class);
                dbRealmAnnotation = (DbRealm) annotation;
            }
            manager.around(proceedingJoinPoint, (DbRealm) annotation);
        } catch (Throwable localThrowable) {
            // rethrow lets any Throwable from the reflection or the advice escape unchanged,
            // whether checked or not, without wrapping.
            throw rethrow(localThrowable);
        }
    }

    /**
     * A null entity leaves all state untouched. The session's merchant name is set before the
     * session is saved, so the stored session carries the new name.
     */
    static final void onResponse_aroundBody0(MerchantManageActivity$1 _this, MerchantEntity merchantEntity, JoinPoint joinPoint) {
        //更新商户信息
        if (merchantEntity != null) {
            _this.activity.mMerchant = merchantEntity;
            _this.activity.settingsPreferences.setMerchantEntity(merchantEntity);
            _this.activity.sessionEntity.setMerchant_name(merchantEntity.getName());
            _this.activity.settingsPreferences.setSessionEntity(_this.activity.sessionEntity);
            _this.activity.fillViewData(merchantEntity);
            //发送更新商户通知
            _this.activity.okBus.onEvent(5, merchantEntity);
        }
    }

    @Override
    protected void onFailure(Throwable e, String errorMsg) {

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
