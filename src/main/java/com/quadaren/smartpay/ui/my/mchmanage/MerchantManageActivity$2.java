/*
 * Handles the reply to a merchant update. onResponse routes through AspectManager's around advice
 * along with this method's DbRealm UPDATE annotation. When the advice proceeds, the closure class
 * runs onResponse_aroundBody0. That body stores the returned merchant in the activity, the
 * preferences and the session, posts event 5 on okBus and shows a success toast. Unlike the lookup
 * callback, it does not redraw the rows. Failures are ignored, and no message is shown.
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
 * 更新商户信息回调
 */
class MerchantManageActivity$2 extends BaseObserver<MerchantEntity> {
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

    MerchantManageActivity$2(MerchantManageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Built once at class load. The static part is shared by every instance and reused for each
     * join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MerchantManageActivity.java", MerchantManageActivity$2.class);

        onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResponse", "com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity$2", "com.quadaren.smartpay.entity2.response.MerchantEntity", "merchantEntity", "", "void"), 299);
    }

    /**
     * The session's merchant name is changed before the session is persisted, so the saved copy
     * reflects a rename.
     */
    static final void onResponse_aroundBody0(MerchantManageActivity$2 _this, MerchantEntity merchantEntity, JoinPoint joinPoint) {
        _this.activity.mMerchant = merchantEntity;
        //本地也要更新
        _this.activity.settingsPreferences.setMerchantEntity(merchantEntity);
        _this.activity.sessionEntity.setMerchant_name(merchantEntity.getName());
        _this.activity.settingsPreferences.setSessionEntity(_this.activity.sessionEntity);
        //发送更新商户通知
        _this.activity.okBus.onEvent(5, merchantEntity);
        _this.activity.showToast("更新商户信息成功");
    }

    @DbRealm(operate = DbRealm.Operate.UPDATE)
    @Override
    protected void onResponse(MerchantEntity merchantEntity) {
        JoinPoint joinPoint = Factory.makeJP(onResponseJoinPoint, this, this, merchantEntity);
        try {
            AspectManager manager = AspectManager.getInstance();
            Object[] args = new Object[]{this, merchantEntity, joinPoint};

            // The order this, entity, join point matches what the closure's run unpacks at indices
            // 0, 1 and 2.
            ProceedingJoinPoint proceedingJoinPoint = new MerchantManageActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = dbRealmAnnotation;
            // Reflection runs only while the static cache is still null.
            if (null == annotation) {
                annotation = MerchantManageActivity$2.class.getDeclaredMethod("onResponse", MerchantEntity.class)
                        .getAnnotation(DbRealm.class);
                dbRealmAnnotation = (DbRealm) annotation;
            }
            manager.around(proceedingJoinPoint, (DbRealm) annotation);
        } catch (Throwable localThrowable) {
            // Rethrows any Throwable unchanged, checked or not, through the generic cast in
            // rethrow.
            throw rethrow(localThrowable);
        }
    }

    @Override
    protected void onFailure(Throwable e, String errorMsg) {

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
