/*
 * Base routing class whose shared fields are filled by the application component during onCreate.
 * injectBase(this) fills the @Inject fields. sessionEntity, which has no @Inject, is then read
 * from the injected application. Only after that does BaseWireframer.onCreate run.
 */
package com.quadaren.smartpay.base;

import com.quadaren.service.base.BaseWireframer;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import javax.inject.Inject;

/** 路由基类 */
public abstract class HemaWireframer extends BaseWireframer {

    private AppComponent applicationComponent;

    @Inject
    public ApplicationEx application;  //Application类

    public SessionEntity sessionEntity;

    @Inject
    public PreferencesHelper preferencesHelper;  //设备信息

    @Inject
    public SettingsPreferences settingsPreferences;  //偏好设置

    /** 事件总线 */
    @Inject
    public RxBus rxBus;

    /** Activity栈管理 */
    @Inject
    public ActivityStack appManager;

    @Inject
    public RouterManager routerManager;

    /**
     * injectBase must run first, because the session lookup dereferences application and would
     * fail while it is still null.
     */
    @Override
    protected void onCreate() {
        applicationComponent = ApplicationEx.getInstance().getAppComponent();
        applicationComponent.injectBase(this);

        sessionEntity = application.getSessionEntity();

        super.onCreate();
    }
}
