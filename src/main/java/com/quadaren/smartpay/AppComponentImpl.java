/*
 * Implements AppComponent by wiring one AppModule into providers and members-injectors once, at
 * construction. Callers obtain it through builder().setAppModule(...).build(); initialize then
 * creates the providers in dependency order, and each getter or inject method only reads the
 * fields initialize set. Providers wrapped with DoubleCheck call the module on the first get and
 * return that cached object afterwards, so the @Singleton bindings stay single per component; the
 * others ask the module again on each get.
 */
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

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * Uncached, so each get asks AppModule, which reads the application's session at that moment.
   */
  private Provider<SessionEntity> sessionProvider;

  private Provider<PreferencesHelper> deviceInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<ApplicationEx> applicationProvider;

  private Provider<SettingsPreferences> settingsProvider;

  private MembersInjector<SessionHolder> sessionMembersInjector;

  private MembersInjector<ApplicationEx> applicationMembersInjector;

  private MembersInjector<SessionManager> appStateInjector;

  private Provider<RxBus> activityStackProvider;

  private Provider<RouterManager> routerManagerProvider;

  private Provider<ActivityStack> appUtilProvider;

  private MembersInjector<HemaWireframer> baseMembersInjector;

  private Provider<EventBus> eventBusProvider;

  private Provider<OkBus> okBusProvider;

  private Provider<SessionManager> appStateProvider;

  /**
   * Reached only through Builder.build, which has already checked that the module is set.
   */
  private AppComponentImpl(Builder builder) {
    if (builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is null until assigned, so it must be set before a later
   * create call receives it; for example, SessionHolderMembersInjector.create throws
   * AssertionError on a null provider, so building sessionMembersInjector before
   * applicationProvider would fail at startup.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Built first because the application injector on the next line and the three later injectors
    // share this one cached provider, so all of them receive the same SettingsPreferences.
    this.settingsProvider = DoubleCheck.provider(SettingsProvider.create(builder.appModule));
    // Built with the settings provider alone, so injectApplication can supply only
    // SettingsPreferences.
    this.applicationMembersInjector = ApplicationEx_MembersInjector.create(settingsProvider);
    // Unlike the @Singleton bindings, this one, contextProvider and sessionProvider are not passed
    // through DoubleCheck.provider.
    this.applicationProvider = ApplicationExProvider.create(builder.appModule);
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoProvider.create(builder.appModule));
    this.routerManagerProvider =
        DoubleCheck.provider(RouterManagerProvider.create(builder.appModule));
    this.appUtilProvider = DoubleCheck.provider(AppUtilProvider.create(builder.appModule));
    // Needs the application, device-info, settings, router and ActivityStack providers, so it must
    // follow all of them.
    this.appStateInjector =
        SessionManagerMembersInjector.create(
            applicationProvider,
            deviceInfoProvider,
            settingsProvider,
            routerManagerProvider,
            appUtilProvider);
    this.sessionMembersInjector =
        SessionHolderMembersInjector.create(applicationProvider, settingsProvider);
    // Created after the SessionManager injector, which does not take it, and before the base
    // injector, which does.
    this.activityStackProvider = DoubleCheck.provider(ActivityStackProvider.create(builder.appModule));
    this.baseMembersInjector =
        HemaWireframerMembersInjector.create(
            applicationProvider,
            deviceInfoProvider,
            settingsProvider,
            activityStackProvider,
            routerManagerProvider,
            appUtilProvider);
    // These remaining providers feed only the getters below, not any injector, so their place at
    // the end carries no ordering constraint.
    this.contextProvider = AppContextProvider.create(builder.appModule);
    this.sessionProvider = SessionProvider.create(builder.appModule);
    // Singletons: the first get calls the module, and every later get returns that same object.
    this.eventBusProvider = DoubleCheck.provider(EventBusProvider.create(builder.appModule));
    this.okBusProvider = DoubleCheck.provider(OkBusProvider.create(builder.appModule));
    this.appStateProvider = DoubleCheck.provider(AppStateProvider.create(builder.appModule));
  }

  @Override
  public void injectApplication(ApplicationEx into) {
    applicationMembersInjector.injectMembers(into);
  }

  @Override
  public void injectAppState(SessionManager into) {
    appStateInjector.injectMembers(into);
  }

  /**
   * The holder is still inside its constructor here; this fills its application and settings
   * fields.
   */
  @Override
  public void injectSessionHolder(SessionHolder sessionHolder) {
    sessionMembersInjector.injectMembers(sessionHolder);
  }

  @Override
  public void injectBase(HemaWireframer hemaBaseActivity) {
    baseMembersInjector.injectMembers(hemaBaseActivity);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public ApplicationEx getApplication() {
    return applicationProvider.get();
  }

  @Override
  public SessionEntity getSession() {
    // Throws NullPointerException with the provider message when the application holds no session
    // entity, because SessionProvider rejects null.
    return sessionProvider.get();
  }

  @Override
  public PreferencesHelper getDeviceInfo() {
    return deviceInfoProvider.get();
  }

  @Override
  public SettingsPreferences getSettings() {
    return settingsProvider.get();
  }

  @Override
  public RxBus getActivityStack() {
    return activityStackProvider.get();
  }

  @Override
  public RouterManager getRouter() {
    return routerManagerProvider.get();
  }

  @Override
  public ActivityStack getAppUtil() {
    return appUtilProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public OkBus getOkBus() {
    return okBusProvider.get();
  }

  @Override
  public SessionManager getAppState() {
    return appStateProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * The module is required; a missing module fails here with IllegalStateException rather than
     * later inside initialize.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }

      return new AppComponentImpl(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // checkNotNull rejects null immediately, so build never sees a null module that was set
      // explicitly.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
