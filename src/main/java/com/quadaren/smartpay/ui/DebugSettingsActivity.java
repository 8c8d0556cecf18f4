/*
 * Shows a debug preference screen of server address settings, with each entry's summary showing
 * its value. onCreate first tries to install a toolbar layout, then loads the preference XML. The
 * three built-in addresses take their first summary from ServerConfig, and the three custom
 * addresses take theirs from PreferencesHelper, with placeholder text when nothing is stored.
 * Every entry gets a listener that copies the new value into its summary. Leaving through the
 * toolbar arrow or the back key both report RESULT_OK and finish.
 */
package com.quadaren.smartpay.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.PreferencesHelper;
import com.quadaren.smartpay.ServerConfig;

public class DebugSettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Toolbar setup is wrapped so that a failure there, such as a null toolbar view, is only
        // logged and the preference list still loads.
        try {
            setActionBar();
        } catch (Exception e) {
            Log.e("", e.toString());
        }

        // Each findPreference below assumes its key is declared in this XML; a missing key returns
        // null and the following setSummary call throws.
        addPreferencesFromResource(R.xml.debug_preference);
        Preference serveraddress = findPreference(getString(R.string.debug_key_server_address));
        // The first summary comes from ServerConfig, not from the stored preference value.
        serveraddress.setSummary(ServerConfig.getServerAddress());
        serveraddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The summary does not follow the value by itself, so it is set here by hand;
                // returning true accepts the change so the framework saves it.
                serveraddress.setSummary(newValue.toString());
                return true;
            }
        });

        // Same pattern as the server address: seed the summary from ServerConfig, then mirror each
        // edit into it.
        Preference payServerAddress = findPreference(getString(R.string.debug_key_pay_server_address));
        payServerAddress.setSummary(ServerConfig.getPayServerAddress());
        payServerAddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                payServerAddress.setSummary(newValue.toString());
                return true;
            }
        });

        // Same seeding and mirroring again, this time for the web server address.
        Preference webserveraddress = findPreference(getString(R.string.debug_key_web_server_address));
        webserveraddress.setSummary(ServerConfig.getWebServerAddress());
        webserveraddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                webserveraddress.setSummary(newValue.toString());
                return true;
            }
        });

        // The key is read once and used both to find the preference and to read its stored value,
        // so the two lookups cannot drift apart.
        final String customServerAddressKey = getString(R.string.debug_key_custom_server_address);
        final Preference customserveraddress = findPreference(customServerAddressKey);
        // When no custom address has been stored, the fixed placeholder text is shown instead of
        // an empty summary.
        customserveraddress.setSummary(PreferencesHelper.getInstance().getString(customServerAddressKey, "未配置"));
        customserveraddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                customserveraddress.setSummary(newValue.toString());
                return true;
            }
        });


        // Same key reuse and placeholder fallback as the custom server address.
        final String customPayServerAddressKey = getString(R.string.debug_key_custom_pay_server_address);
        final Preference customPayserveraddress = findPreference(customPayServerAddressKey);
        customPayserveraddress.setSummary(PreferencesHelper.getInstance().getString(customPayServerAddressKey, "未配置"));
        customPayserveraddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                customPayserveraddress.setSummary(newValue.toString());
                return true;
            }
        });


        // Same key reuse and placeholder fallback for the custom web server address.
        final String customWebServerAddressKey = getString(R.string.debug_key_custom_web_server_address);
        final Preference customWebserveraddress = findPreference(customWebServerAddressKey);
        customWebserveraddress.setSummary(PreferencesHelper.getInstance().getString(customWebServerAddressKey, "未配置"));
        customWebserveraddress.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                customWebserveraddress.setSummary(newValue.toString());
                return true;
            }
        });
    }

    /**
     * Replaces the content view with a layout that holds a toolbar, gives the toolbar a fixed
     * title and makes its navigation arrow act like the back key.
     */
    private void setActionBar() {
        setContentView(R.layout.activity_debug_settings);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.abp_toolbar);
        mToolbar.setTitle("设置调试信息");
        mToolbar.setClickable(true);
        // The icon is the theme's up indicator, resolved to a resource id through
        // getResIdFromAttribute.
        mToolbar.setNavigationIcon(getResIdFromAttribute(R.attr.homeAsUpIndicator));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the page closes.
                VdsAgent.onClick(this, v);
                returnHome();
            }
        });
    }

    /**
     * Maps a theme attribute to the resource id it points at, and returns 0 for attribute 0
     * without touching the theme; passing true resolves references so the result is a concrete
     * resource.
     */
    private int getResIdFromAttribute(final int attr) {
        if (attr == 0) {
            return 0;
        }
        final TypedValue typedvalueattr = new TypedValue();
        getTheme().resolveAttribute(attr, typedvalueattr, true);
        return typedvalueattr.resourceId;
    }

    /**
     * Back goes through returnHome so it reports RESULT_OK, the same result as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        returnHome();
    }

    /**
     * The result is set before finish so the caller's onActivityResult receives RESULT_OK.
     */
    private void returnHome() {
        setResult(RESULT_OK);
        finish();
    }
}
