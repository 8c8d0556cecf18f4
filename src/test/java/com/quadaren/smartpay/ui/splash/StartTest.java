package com.quadaren.smartpay.ui.splash;

import static org.junit.Assert.assertEquals;

import com.quadaren.smartpay.entity2.SettingsPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts as Android starts it and, with no stored session, ends on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutSessionTheStartEndsOnLogin() {
        SettingsPreferences.getInstance().setLogin(false);
        assertEquals("/login/main", AppHost.screenOf(AppHost.startApp()));
    }
}
