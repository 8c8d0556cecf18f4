/*
 * Fills the dependency fields of a HemaActivity through Dagger's MembersInjector contract. The
 * static create method or the constructor takes seven javax.inject providers and rejects any null
 * one. injectMembers then pulls one value from each provider and writes it into the matching field
 * of the activity passed in. The injector keeps no state beyond those providers, so one instance
 * can serve any number of activities. The target fields must stay visible to this package for the
 * direct assignments to compile.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HemaActivityMembersInjector<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer> implements MembersInjector<HemaActivity<B, P, I, W>> {
    /**
     * Providers are stored instead of their values so each injection asks afresh via get();
     * whether that yields a shared or a new object depends on how the provider was bound.
     */
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<OkBus> okBusProvider;

    private final Provider<RouterManager> routerManagerProvider;

    private final Provider<ActivityStack> appManagerProvider;

    /**
     * Checks and stores the providers one at a time in parameter order. A null provider raises
     * AssertionError on the spot, so a half-built injector is never returned.
     */
    public HemaActivityMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<OkBus> okBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider) {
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
        if (okBusProvider == null) {
            throw new AssertionError();
        }
        this.okBusProvider = okBusProvider;
        if (routerManagerProvider == null) {
            throw new AssertionError();
        }
        this.routerManagerProvider = routerManagerProvider;
        if (appManagerProvider == null) {
            throw new AssertionError();
        }
        this.appManagerProvider = appManagerProvider;
    }

    public static <B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer> MembersInjector<HemaActivity<B, P, I, W>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<OkBus> okBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider) {
        return new HemaActivityMembersInjector<B, P, I, W>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, okBusProvider, routerManagerProvider, appManagerProvider);
    }

    /**
     * Assigns seven fields in a fixed order. If a provider's get() throws, the fields already
     * assigned stay set and the rest keep their old values. A null activity is refused with
     * NullPointerException before any provider is touched.
     */
    @Override
    public void injectMembers(HemaActivity<B, P, I, W> instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sessionEntity = sessionProvider.get();
        instance.preferencesHelper = preferencesProvider.get();
        instance.settingsPreferences = settingsProvider.get();
        instance.okBus = okBusProvider.get();
        instance.routerManager = routerManagerProvider.get();
        instance.appManager = appManagerProvider.get();
    }
}
