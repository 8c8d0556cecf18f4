package com.quadaren.smartpay;

import android.content.Context;

import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.base.HemaWireframer;
import com.quadaren.smartpay.base.HemaWireframerMembersInjector;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.ApplicationEx_MembersInjector;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.common.SessionManagerMembersInjector;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * Every provider and injector is assigned once in initialize, so all getters and inject calls
 * reuse the same objects.
 */
public final class AppComponentImpl implements AppComponent {
  private dck<SessionEntity> sessionProvider;

  private dck<PreferencesHelper> deviceInfoProvider;

  private dck<Context> contextProvider;

  private dck<ApplicationEx> applicationProvider;

  private dck<SettingsPreferences> settingsProvider;

  private cui<SessionHolder> sessionMembersInjector;

  private cui<ApplicationEx> applicationMembersInjector;

  private cui<SessionManager> appStateInjector;

  private dck<RxBus> activityStackProvider;

  private dck<RouterManager> routerManagerProvider;

  private dck<ActivityStack> appUtilProvider;

  private cui<HemaWireframer> baseMembersInjector;

  private dck<EventBus> eventBusProvider;

  private dck<OkBus> okBusProvider;

  private dck<SessionManager> appStateProvider;

  private AppComponentImpl(Builder builder) {
    if (builder == null) {
      throw new AssertionError();
    }
    // All fields are set only here; nothing may be read before this returns.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the next injector takes it; members injectors throw AssertionError on
    // a null provider.
    this.settingsProvider = cur.a(SettingsProvider.create(builder.appModule));
    this.applicationMembersInjector = ApplicationEx_MembersInjector.create(settingsProvider);
    // Unlike the @dcn bindings, this one and contextProvider are not passed through cur.a.
    this.applicationProvider = ApplicationExProvider.create(builder.appModule);
    this.deviceInfoProvider = cur.a(DeviceInfoProvider.create(builder.appModule));
    this.routerManagerProvider =
        cur.a(RouterManagerProvider.create(builder.appModule));
    this.appUtilProvider = cur.a(AppUtilProvider.create(builder.appModule));
    // Each provider listed here must already be assigned above; reordering would hand in null and
    // fail at creation.
    this.appStateInjector =
        SessionManagerMembersInjector.create(
            applicationProvider,
            deviceInfoProvider,
            settingsProvider,
            routerManagerProvider,
            appUtilProvider);
    this.sessionMembersInjector =
        SessionHolderMembersInjector.create(applicationProvider, settingsProvider);
    this.activityStackProvider = cur.a(ActivityStackProvider.create(builder.appModule));
    // activityStackProvider is assigned just above so that it is not null here.
    this.baseMembersInjector =
        HemaWireframerMembersInjector.create(
            applicationProvider,
            deviceInfoProvider,
            settingsProvider,
            activityStackProvider,
            routerManagerProvider,
            appUtilProvider);
    // The remaining providers feed only the getters, not any injector, so their position is free.
    this.contextProvider = AppContextProvider.create(builder.appModule);
    this.sessionProvider = cur.a(SessionProvider.create(builder.appModule));
    this.eventBusProvider = cur.a(EventBusProvider.create(builder.appModule));
    this.okBusProvider = cur.a(OkBusProvider.create(builder.appModule));
    this.appStateProvider = cur.a(AppStateProvider.create(builder.appModule));
  }

  @Override
  public void injectApplication(ApplicationEx into) {
    applicationMembersInjector.a(into);
  }

  @Override
  public void injectAppState(SessionManager into) {
    appStateInjector.a(into);
  }

  @Override
  public void injectSessionHolder(SessionHolder sessionHolder) {
    sessionMembersInjector.a(sessionHolder);
  }

  @Override
  public void injectBase(HemaWireframer hemaBaseActivity) {
    baseMembersInjector.a(hemaBaseActivity);
  }

  @Override
  public Context getContext() {
    return contextProvider.b();
  }

  @Override
  public ApplicationEx getApplication() {
    return applicationProvider.b();
  }

  @Override
  public SessionEntity getSession() {
    return sessionProvider.b();
  }

  @Override
  public PreferencesHelper getDeviceInfo() {
    return deviceInfoProvider.b();
  }

  @Override
  public SettingsPreferences getSettings() {
    return settingsProvider.b();
  }

  /**
   * Returns the RxBus binding, as the interface declares.
   */
  @Override
  public RxBus getActivityStack() {
    return activityStackProvider.b();
  }

  @Override
  public RouterManager getRouter() {
    return routerManagerProvider.b();
  }

  @Override
  public ActivityStack getAppUtil() {
    return appUtilProvider.b();
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.b();
  }

  @Override
  public OkBus getOkBus() {
    return okBusProvider.b();
  }

  @Override
  public SessionManager getAppState() {
    return appStateProvider.b();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException until setAppModule has been called; each build makes a
     * separate set of providers.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }

      return new AppComponentImpl(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // A second call replaces the earlier module for later builds.
      this.appModule = cuy.a(appModule);
      return this;
    }
  }
}
