package com.quadaren.smartpay.common;

import com.quadaren.smartpay.cui;
import com.quadaren.smartpay.dck;
import com.quadaren.smartpay.entity2.SettingsPreferences;

public final class ApplicationEx_MembersInjector implements cui<ApplicationEx> {
    private final dck<SettingsPreferences> settingsPreferencesProvider;

    public ApplicationEx_MembersInjector(dck<SettingsPreferences> settingsPreferencesProvider) {
        // Rejects a null source at construction, so a() never dereferences null here.
        if (!(settingsPreferencesProvider != null)) {
            throw new AssertionError();
        }
        this.settingsPreferencesProvider = settingsPreferencesProvider;
    }

    public static cui<ApplicationEx> create(dck<SettingsPreferences> settingsPreferencesProvider) {
        return new ApplicationEx_MembersInjector(settingsPreferencesProvider);
    }

    @Override
    public void a(ApplicationEx instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls b() on every injection, rather than reusing an earlier value.
        instance.settingsPreferences = settingsPreferencesProvider.b();
    }

    /**
     * Unlike a(), this does not check for a null instance.
     */
    public static void injectSettingsPreferences(ApplicationEx instance, dck<SettingsPreferences> settingsPreferencesProvider) {
        instance.settingsPreferences = settingsPreferencesProvider.b();
    }
}
