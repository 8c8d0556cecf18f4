package com.quadaren.smartpay.common;

import com.quadaren.smartpay.entity2.SettingsPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplicationEx_MembersInjector implements MembersInjector<ApplicationEx> {
    private final Provider<SettingsPreferences> settingsPreferencesProvider;

    public ApplicationEx_MembersInjector(Provider<SettingsPreferences> settingsPreferencesProvider) {
        // Rejects a null source at construction, so injectMembers() never dereferences null here.
        if (!(settingsPreferencesProvider != null)) {
            throw new AssertionError();
        }
        this.settingsPreferencesProvider = settingsPreferencesProvider;
    }

    public static MembersInjector<ApplicationEx> create(Provider<SettingsPreferences> settingsPreferencesProvider) {
        return new ApplicationEx_MembersInjector(settingsPreferencesProvider);
    }

    @Override
    public void injectMembers(ApplicationEx instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, rather than reusing an earlier value.
        instance.settingsPreferences = settingsPreferencesProvider.get();
    }

    /**
     * Unlike injectMembers(), this does not check for a null instance.
     */
    public static void injectSettingsPreferences(ApplicationEx instance, Provider<SettingsPreferences> settingsPreferencesProvider) {
        instance.settingsPreferences = settingsPreferencesProvider.get();
    }
}
