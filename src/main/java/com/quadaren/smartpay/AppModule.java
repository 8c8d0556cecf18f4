package com.quadaren.smartpay;

import android.content.Context;

import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

@cuj
public class AppModule {
    protected final ApplicationEx application;
    public AppModule(ApplicationEx application) {this.application = application;}

    @cul
    ApplicationEx provideApplicationEx() {
        return application;
    }

    @cul @ApplicationContext
    Context provideContext() {return application;}

    /**
     * The result depends on which session the application holds at the moment this is called.
     */
    @cul @dcn
    SessionEntity provideSession() {
        return application.getSessionEntity();
    }

    /**
     * This and the following bindings hand out process-wide singletons; the module owns none of
     * them.
     */
    @cul @dcn
    PreferencesHelper provideDeviceInfo() {
        return PreferencesHelper.getInstance();
    }

    @cul @dcn
    SettingsPreferences provideSettings() {
        return SettingsPreferences.getInstance();
    }

    /**
     * The RxBus is bound under the name provideActivityStack.
     */
    @cul @dcn
    RxBus provideActivityStack() {
        return RxBus.getInstance();
    }

    @cul @dcn
    RouterManager provideRouter() {
        return RouterManager.getInstance();
    }

    @cul @dcn
    ActivityStack provideAppUtil() {
        return ActivityStack.getInstance();
    }

    /**
     * greenrobot's shared default bus, so posts reach every subscriber registered on the default
     * instance.
     */
    @cul @dcn
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @cul @dcn
    OkBus provideOkBus() {
        return OkBus.getInstance();
    }

    @cul @dcn
    SessionManager provideAppState() {
        return SessionManager.getInstance();
    }
}
