/*
 * Injects seven dependencies into a HemaBindActivity, which takes only a binding type parameter.
 * Construction checks each of the seven providers for null, and injectMembers copies one value
 * from each into the activity's fields. The set of dependencies matches the HemaActivity injector,
 * but the router, activity-stack and OkBus providers come in a different order. No other state is
 * kept, so a single instance can inject many activities in turn.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.base.event.OkBus;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.ActivityStack;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HemaBindActivityMembersInjector<B extends ViewDataBinding> implements MembersInjector<HemaBindActivity<B>> {
    /**
     * Each Provider field has a distinct type argument, so passing arguments to the constructor in
     * the wrong order fails to compile instead of silently crossing wires.
     */
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<RouterManager> routerManagerProvider;

    private final Provider<ActivityStack> appManagerProvider;

    private final Provider<OkBus> okBusProvider;

    /**
     * OkBus is the last parameter here, unlike the HemaActivity injector, where it comes fifth.
     * Callers must follow this signature. Any null argument stops construction with
     * AssertionError.
     */
    public HemaBindActivityMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<OkBus> okBusProvider) {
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
        if (routerManagerProvider == null) {
            throw new AssertionError();
        }
        this.routerManagerProvider = routerManagerProvider;
        if (appManagerProvider == null) {
            throw new AssertionError();
        }
        this.appManagerProvider = appManagerProvider;
        if (okBusProvider == null) {
            throw new AssertionError();
        }
        this.okBusProvider = okBusProvider;
    }

    /**
     * Static factory that forwards the providers to the constructor unchanged. It fixes B from the
     * call site so the result types against HemaBindActivity<B>.
     */
    public static <B extends ViewDataBinding> MembersInjector<HemaBindActivity<B>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<OkBus> okBusProvider) {
        return new HemaBindActivityMembersInjector<B>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, routerManagerProvider, appManagerProvider, okBusProvider);
    }

    /**
     * Writes the fields in declaration order, ending with okBus. If a get() throws midway, the
     * activity keeps whatever was assigned before the failure. A null target throws
     * NullPointerException first.
     */
    @Override
    public void injectMembers(HemaBindActivity<B> instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sessionEntity = sessionProvider.get();
        instance.preferencesHelper = preferencesProvider.get();
        instance.settingsPreferences = settingsProvider.get();
        instance.routerManager = routerManagerProvider.get();
        instance.appManager = appManagerProvider.get();
        instance.okBus = okBusProvider.get();
    }
}
