/*
 * Supplies a HemaBindFragment with six dependencies. These are the application, session, device
 * preferences, settings, an RxBus and a RouterManager. The providers are validated once at
 * construction. Each injectMembers call then copies their current values onto the given fragment.
 * Unlike the activity injectors, this one has no ActivityStack provider and uses RxBus rather than
 * OkBus.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HemaBindFragmentMembersInjector<B extends ViewDataBinding> implements MembersInjector<HemaBindFragment<B>> {
    /**
     * Six providers in all; the fragment's fields for these six are the only ones this class
     * writes.
     */
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<RouterManager> routerManagerProvider;

    /**
     * Each null check comes before its assignment, so the first null provider in argument order is
     * the one that aborts construction with AssertionError.
     */
    public HemaBindFragmentMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider) {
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
    }

    /**
     * The generic B comes from the call site and only ties the result to HemaBindFragment<B>.
     * Nothing of B is checked or stored.
     */
    public static <B extends ViewDataBinding> MembersInjector<HemaBindFragment<B>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider) {
        return new HemaBindFragmentMembersInjector<B>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, rxBusProvider, routerManagerProvider);
    }

    /**
     * Fills six fields by calling get() on each provider in turn. Nothing is cleared first, so
     * calling this again on the same fragment overwrites the earlier values with fresh results
     * from the providers.
     */
    @Override
    public void injectMembers(HemaBindFragment<B> instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sessionEntity = sessionProvider.get();
        instance.preferencesHelper = preferencesProvider.get();
        instance.settingsPreferences = settingsProvider.get();
        instance.rxBus = rxBusProvider.get();
        instance.routerManager = routerManagerProvider.get();
    }
}
