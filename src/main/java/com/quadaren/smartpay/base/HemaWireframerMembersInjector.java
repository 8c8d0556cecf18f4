/*
 * Writes six dependencies into a HemaWireframer: the application, device preferences, settings, an
 * RxBus, a RouterManager and an ActivityStack. The providers are null-checked once when the
 * injector is built. injectMembers copies one value from each onto the given wireframer.
 * sessionEntity is not among them, which is why HemaWireframer.onCreate derives it from the
 * injected application afterwards.
 */
package com.quadaren.smartpay.base;

import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.util.app.ActivityStack;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HemaWireframerMembersInjector implements MembersInjector<HemaWireframer> {
    /**
     * The ApplicationEx this provider yields is what HemaWireframer later asks for the session.
     */
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<RouterManager> routerManagerProvider;

    private final Provider<ActivityStack> appManagerProvider;

    /**
     * Unlike the activity and fragment injectors, no SessionEntity provider is taken. A null among
     * the six given aborts with AssertionError.
     */
    public HemaWireframerMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider) {
        if (applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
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
    }

    /**
     * The wireframer type is not generic, so the factory takes no type parameters and just
     * forwards its arguments.
     */
    public static MembersInjector<HemaWireframer> create(Provider<ApplicationEx> applicationProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider) {
        return new HemaWireframerMembersInjector(applicationProvider, preferencesProvider, settingsProvider, rxBusProvider, routerManagerProvider, appManagerProvider);
    }

    /**
     * Assigns six fields and leaves sessionEntity as it was. A null target throws
     * NullPointerException before any get() call.
     */
    @Override
    public void injectMembers(HemaWireframer instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.preferencesHelper = preferencesProvider.get();
        instance.settingsPreferences = settingsProvider.get();
        instance.rxBus = rxBusProvider.get();
        instance.routerManager = routerManagerProvider.get();
        instance.appManager = appManagerProvider.get();
    }
}
