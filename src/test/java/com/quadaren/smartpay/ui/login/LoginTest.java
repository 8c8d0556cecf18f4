package com.quadaren.smartpay.ui.login;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.main.MainActivity;
import com.quadaren.smartpay.ui.my.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Login, merchant and store choice, forgotten password, logout and token upkeep, run from the login
 * screen against the stand-in platform. Each test opens its own account (State.addOwnedMerchant).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private State state;
    private SettingsPreferences settings;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.state();
        settings = SettingsPreferences.getInstance();
        // The preferences singleton outlives the test's application: start logged out.
        settings.clear();
    }

    @Test
    public void oneStoreLogsInToHomeAndBindsPush() {
        state.addOwnedMerchant("13800138101", "pass1234", "单店商户", 1);
        settings.setClientId("cid-13800138101");
        Activity login = login("13800138101", "pass1234");

        Screens.startedIntent(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("单店商户(1)", settings.getSessionEntity().getStore_name());
        assertEquals("cid-13800138101", state.pushClientId(settings.getSessionEntity().getUser_id()));
    }

    @Test
    public void merchantThenStoreChoice() {
        state.addOwnedMerchant("13800138102", "pass1234", "甲商户", 2);
        state.addOwnedMerchant("13800138102", "pass1234", "乙商户", 1);
        login("13800138102", "pass1234");

        Activity merchants = Screens.started(LoginMerchantActivity.class);
        click(merchants, R.id.rvMerchant, "甲商户");
        Activity stores = Screens.started(LoginStoreActivity.class);
        click(stores, R.id.rvStore, "甲商户(2)");

        Screens.startedIntent(MainActivity.class);
        assertEquals("甲商户(2)", settings.getSessionEntity().getStore_name());
        assertTrue(settings.isLogin());
    }

    @Test
    public void emptyAndWrongPasswordAreRefused() {
        Activity login = login(State.SEED_PHONE, "");
        assertEquals(login.getString(R.string.login_input_tip), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        login(State.SEED_PHONE, "wrong999");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isLogin());
    }

    @Test
    public void forgottenPasswordThenLoginWithTheNewOne() {
        String phone = "13800138103";
        state.addOwnedMerchant(phone, "oldpass1", "忘记密码商户", 2);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPwd).performClick();

        Activity forget = Screens.started(ForgetPasswordActivity.class);
        type(forget, R.id.etPhone, phone);
        forget.findViewById(R.id.tvSendSmsCode).performClick();
        await(() -> state.smsCode(phone) != null);
        type(forget, R.id.etMsgCode, state.smsCode(phone));
        type(forget, R.id.etNewPwd, "newpass1");
        forget.findViewById(R.id.btnConfirm).performClick();
        await(forget::isFinishing);

        login(phone, "newpass1");
        Screens.startedIntent(LoginStoreActivity.class);
    }

    @Test
    public void expiredTokenIsRefreshedForEachOfTheMyTabsCalls() {
        loggedIn("13800138104");
        String token = settings.getToken();
        state.expireTokens();

        // the my tab sends its calls at once; each refreshes the expired token and is retried
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View my = main.getSupportFragmentManager().findFragmentByTag("/navigation/my").getView();
        RecyclerView menu = my.findViewById(R.id.rvMy);
        await(() -> ((TextView) my.findViewById(R.id.tvUserPhone)).length() > 0 && menuValues(menu) == 3);
        assertTrue(settings.isLogin());
        assertNotEquals(token, settings.getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        loggedIn("13800138105");
        SessionManager.getInstance().logout2();

        Intent intent = Screens.startedIntent(LoginActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(settings.isLogin());
        assertEquals("", settings.getToken(""));
    }

    /** An account with one store, logged in as far as the stored session. */
    private void loggedIn(String phone) {
        state.addOwnedMerchant(phone, "pass1234", "商户" + phone, 1);
        login(phone, "pass1234");
        await(settings::isLogin);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** How many of the my tab's menu rows show a value (merchant status, service provider, account manager). */
    private static int menuValues(RecyclerView menu) {
        int count = 0;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.tvMenuValue)).length() > 0) count++;
        }
        return count;
    }

    private static Activity login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the row of the list that shows name, once the list has it. */
    private static void click(Activity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        AtomicReference<View> row = new AtomicReference<>();
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tvName);
                if (name.equals(text.getText().toString())) {
                    row.set(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        });
        row.get().performClick();
    }
}
