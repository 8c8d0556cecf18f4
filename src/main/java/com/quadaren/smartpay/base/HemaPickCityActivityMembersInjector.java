package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills eight fields of a HemaPickCityActivity. This is the only injector here that also supplies
 * a greenrobot EventBus; the bus it injects is RxBus, not OkBus.
 */
public final class HemaPickCityActivityMembersInjector<B extends ViewDataBinding> implements MembersInjector<HemaPickCityActivity<B>> {
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<RouterManager> routerManagerProvider;

    private final Provider<ActivityStack> appManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * All eight providers must be non-null. Each is checked as it is stored, and the first null
     * one throws AssertionError.
     */
    public HemaPickCityActivityMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<EventBus> eventBusProvider) {
        if (applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
        if (settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (rxBusProvider == null) {
            throw new AssertionError();
        }
        this.rxBusProvider = rxBusProvider;
        if (routerManagerProvider == null) {
            throw new AssertionError();
        }
        this.routerManagerProvider = routerManagerProvider;
        if (appManagerProvider == null) {
            throw new AssertionError();
        }
        this.appManagerProvider = appManagerProvider;
        if (eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static factory taking the eight providers in constructor order. The two bus types sit far
     * apart in the list (RxBus fifth, EventBus last), so argument order matters.
     */
    public static <B extends ViewDataBinding> MembersInjector<HemaPickCityActivity<B>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<EventBus> eventBusProvider) {
        return new HemaPickCityActivityMembersInjector<B>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, rxBusProvider, routerManagerProvider, appManagerProvider, eventBusProvider);
    }

    /**
     * A null instance throws before any get() call. Otherwise each provider is asked once, and
     * eventBus is assigned last.
     */
    @Override
    public void injectMembers(HemaPickCityActivity<B> instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sessionEntity = sessionProvider.get();
        instance.preferencesHelper = preferencesProvider.get();
        instance.settingsPreferences = settingsProvider.get();
        instance.rxBus = rxBusProvider.get();
        instance.routerManager = routerManagerProvider.get();
        instance.appManager = appManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
    }
}
