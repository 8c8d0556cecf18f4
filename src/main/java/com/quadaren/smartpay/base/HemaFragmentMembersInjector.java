/*
 * Injects a HemaFragment that is typed by binding, presenter, interactor and wireframer
 * parameters. It uses the same six providers, in the same order, as the HemaBindFragment injector.
 * Construction validates the providers. injectMembers copies one value from each onto the fragment
 * it receives. The extra type parameters only make the MembersInjector match the full fragment
 * type. They do not change which fields are filled.
 */
package com.quadaren.smartpay.base;

import android.databinding.ViewDataBinding;

import com.quadaren.service.base.BaseInteractor;
import com.quadaren.service.base.BasePresenter;
import com.quadaren.service.base.BaseWireframer;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HemaFragmentMembersInjector<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer> implements MembersInjector<HemaFragment<B, P, I, W>> {
    /**
     * Provider for the application object. Its value is handed to the fragment on every injection,
     * never cached here.
     */
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    /**
     * The fragment variants get RxBus here, while the HemaActivity injector wires an OkBus
     * instead.
     */
    private final Provider<RxBus> rxBusProvider;

    private final Provider<RouterManager> routerManagerProvider;

    /**
     * Stores six providers after a null check on each. Throwing AssertionError rather than
     * NullPointerException keeps a wiring mistake distinct from a null target passed to
     * injectMembers.
     */
    public HemaFragmentMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider) {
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
     * Mirrors the constructor's parameter list exactly. Because every parameter type differs, a
     * caller cannot swap two providers without a compile error.
     */
    public static <B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer> MembersInjector<HemaFragment<B, P, I, W>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RxBus> rxBusProvider, Provider<RouterManager> routerManagerProvider) {
        return new HemaFragmentMembersInjector<B, P, I, W>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, rxBusProvider, routerManagerProvider);
    }

    /**
     * Copies the six provided values into the fragment's fields in a fixed order. A null fragment
     * fails before any provider is asked. A failing get() leaves the earlier fields assigned and
     * the later ones untouched.
     */
    @Override
    public void injectMembers(HemaFragment<B, P, I, W> instance) {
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
