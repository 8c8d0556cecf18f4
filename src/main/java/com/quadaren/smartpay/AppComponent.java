/*
 * Declares the application-wide injection graph built from AppModule: the getters hand out
 * process-wide objects, and the inject methods fill the @Inject fields of objects created outside
 * the graph, such as the application, SessionManager, SessionHolder and HemaWireframer.
 */
package com.quadaren.smartpay;

import android.content.Context;

import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.base.HemaWireframer;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import dagger.Component;
import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    // 全局状态
    SessionManager getAppState();

    // 可以切换的数据
    SessionEntity getSession();
    SettingsPreferences getSettings();

    // 全局工具
    PreferencesHelper getDeviceInfo();
    OkBus getOkBus();
    EventBus getEventBus();
    ApplicationEx getApplication();
    /**
     * The qualifier selects the Context bound by AppModule.provideContext, which is the
     * application object itself.
     */
    @ApplicationContext
    Context getContext();
    RxBus getActivityStack();
    ActivityStack getAppUtil();
    RouterManager getRouter();

    /**
     * The inject methods fill the fields of objects that already exist; they do not construct
     * them.
     */
    void injectApplication(ApplicationEx into);
    void injectAppState(SessionManager into);

    /**
     * SessionHolder's constructor calls this on itself before it reads the session.
     */
    void injectSessionHolder(SessionHolder sessionHolder);

    void injectBase(HemaWireframer hemaBaseActivity);
}
