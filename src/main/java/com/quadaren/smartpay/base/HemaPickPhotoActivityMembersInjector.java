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

/**
 * Fills seven fields of a HemaPickPhotoActivity. The provider set and order match
 * HemaBindActivityMembersInjector, with OkBus last.
 */
public final class HemaPickPhotoActivityMembersInjector<B extends ViewDataBinding> implements MembersInjector<HemaPickPhotoActivity<B>> {
    private final Provider<ApplicationEx> applicationProvider;

    private final Provider<SessionEntity> sessionProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    private final Provider<SettingsPreferences> settingsProvider;

    private final Provider<RouterManager> routerManagerProvider;

    private final Provider<ActivityStack> appManagerProvider;

    private final Provider<OkBus> okBusProvider;

    /**
     * A null provider fails here with AssertionError instead of during injection. The checks
     * follow parameter order.
     */
    public HemaPickPhotoActivityMembersInjector(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<OkBus> okBusProvider) {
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
     * Static factory; B is inferred at the call site, and the arguments follow constructor order.
     */
    public static <B extends ViewDataBinding> MembersInjector<HemaPickPhotoActivity<B>> create(Provider<ApplicationEx> applicationProvider, Provider<SessionEntity> sessionProvider, Provider<PreferencesHelper> preferencesProvider, Provider<SettingsPreferences> settingsProvider, Provider<RouterManager> routerManagerProvider, Provider<ActivityStack> appManagerProvider, Provider<OkBus> okBusProvider) {
        return new HemaPickPhotoActivityMembersInjector<B>(applicationProvider, sessionProvider, preferencesProvider, settingsProvider, routerManagerProvider, appManagerProvider, okBusProvider);
    }

    /**
     * Rejects a null instance before touching any provider. Each field then gets one get() result,
     * and values already set are overwritten.
     */
    @Override
    public void injectMembers(HemaPickPhotoActivity<B> instance) {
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
