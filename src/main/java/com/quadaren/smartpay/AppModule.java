/*
 * Binds the one ApplicationEx passed to the constructor and a set of process-wide objects for
 * AppComponent. The application, its Context and its current session are unscoped, so they are
 * read anew on each request; the other bindings are @Singleton and each returns the object from
 * its class's own getInstance or getDefault.
 */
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

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Protected, so subclasses can reach it; it is also the Context handed out by provideContext.
     */
    protected final ApplicationEx application;
    public AppModule(ApplicationEx application) {this.application = application;}

    @Provides
    ApplicationEx provideApplicationEx() {
        return application;
    }

    @Provides @ApplicationContext
    Context provideContext() {return application;}

    @Provides
    SessionEntity provideSession() {
        return application.getSessionEntity();
    }

    @Provides @Singleton
    PreferencesHelper provideDeviceInfo() {
        return PreferencesHelper.getInstance();
    }

    @Provides @Singleton
    SettingsPreferences provideSettings() {
        return SettingsPreferences.getInstance();
    }

    @Provides @Singleton
    RxBus provideActivityStack() {
        return RxBus.getInstance();
    }

    @Provides @Singleton
    RouterManager provideRouter() {
        return RouterManager.getInstance();
    }

    @Provides @Singleton
    ActivityStack provideAppUtil() {
        return ActivityStack.getInstance();
    }

    @Provides @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides @Singleton
    OkBus provideOkBus() {
        return OkBus.getInstance();
    }

    @Provides @Singleton
    SessionManager provideAppState() {
        return SessionManager.getInstance();
    }
}
