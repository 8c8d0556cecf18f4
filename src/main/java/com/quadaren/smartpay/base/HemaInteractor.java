/*
 * Base business-logic class that pulls its shared objects straight from the application component
 * when the interactor is created. onCreate reads the component from the ApplicationEx singleton
 * and fills the public fields from it, then hands over to BaseInteractor.onCreate. The fields stay
 * null until onCreate has run.
 */
package com.quadaren.smartpay.base;

import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BaseInteractorOutput;
import com.quadaren.smartpay.AppComponent;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

/** 业务逻辑基类 */
public abstract class HemaInteractor<O extends BaseInteractorOutput> extends BaseInteractor<O>{

    /**
     * Kept after onCreate so the component does not have to be fetched from the singleton again.
     */
    private AppComponent applicationComponent;

    public ApplicationEx application;  //Application类

    public SessionEntity sessionEntity;

    public PreferencesHelper preferencesHelper;  //设备信息

    public SettingsPreferences settingsPreferences;  //偏好设置

    /** 事件总线 */
    public RxBus rxBus;

    /** Activity栈管理 */
    public ActivityStack appManager;


    /**
     * Every field is assigned before super.onCreate(), so anything the base class runs during
     * creation can already read them.
     */
    @Override
    protected void onCreate() {
        applicationComponent = ApplicationEx.getInstance().getAppComponent();
        application = applicationComponent.getApplication();
        // The session comes from the application object rather than the component, so application
        // must be assigned on the line before.
        sessionEntity = application.getSessionEntity();
        preferencesHelper = applicationComponent.getDeviceInfo();
        settingsPreferences = applicationComponent.getSettings();
        // Assigned from getActivityStack(), whose return value must be compatible with RxBus for
        // this to compile.
        rxBus = applicationComponent.getActivityStack();
        appManager = applicationComponent.getAppUtil();
        super.onCreate();
    }
}
