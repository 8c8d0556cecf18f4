package com.quadaren.smartpay.ui.main;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.home.invoice.InvoiceActivity;
import com.quadaren.smartpay.ui.home.terminal.TerminalManageActivity;
import com.quadaren.smartpay.ui.login.LoginActivity;
import com.quadaren.smartpay.ui.login.LoginStoreActivity;
import com.quadaren.smartpay.ui.my.accountmanage.AccountManagerActivity;
import com.quadaren.smartpay.ui.my.accountmanage.PayQueryActivity;
import com.quadaren.smartpay.ui.message.MessageActivity;
import com.quadaren.smartpay.ui.splash.AppHost;
import com.quadaren.smartpay.widget.badgeview.QBadgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The main screen after login, against the stand-in platform: the three tabs show the server's data,
 * the home and my menus open their screens, the my tab switches the session to another store, and a
 * token the platform refuses ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private State state;

    @Before
    public void setUp() {
        StandInServer.start();
        state = StandInServer.state();
        state.reset();
    }

    @Test
    public void tabsShowTheServersData() {
        state.customerPays(1234);
        state.addHomeBoard("新功能上线", null, "https://h5.merchant-pay.example/news", 1);
        StandInLogin.ownerAtStore(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        final View home = tab(main, "/navigation/home");
        await(() -> "12.34".contentEquals(text(home, R.id.tvTradeAmount)));
        RecyclerView board = home.findViewById(R.id.rvHomeBoard);
        await(() -> board.getChildCount() == 1);
        assertEquals("新功能上线", text(board.getChildAt(0), R.id.tvBoardTitle));

        main.findViewById(R.id.tabMy).performClick();
        final View my = tab(main, "/navigation/my");
        await(() -> "张三".contentEquals(text(my, R.id.tvUserName)));
        assertEquals("示例便利店", text(my, R.id.tvMerchantName));
        assertEquals(View.GONE, home.getVisibility());
    }

    @Test
    public void messageTabShowsUnreadAnnouncementsAndOpensThem() {
        StandInLogin.ownerAtStore(0);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("公告");
        message.setAttribute("topic", "{\"title\":\"系统升级通知\",\"url\":\"https://h5.merchant-pay.example/n/1\"}");
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(message));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.tabMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = tab(main, "/navigation/message").findViewById(R.id.lvMessage);
        View row = list.getChildAt(0);
        assertEquals("系统升级通知", text(row, R.id.titleText));
        QBadgeView badge = findBadge(row.findViewById(R.id.contentContainer));
        assertEquals(1, badge.getBadgeNumber());

        list.performItemClick(row, 0, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quadaren.smartpay.ui.message.MessageActivity", started.getComponent().getClassName());
        assertEquals("公告", started.getStringExtra("title"));
    }

    @Test
    public void messagesPageShowsItsEmptyTipOnlyWhileItHasNoMessages() {
        StandInLogin.ownerAtStore(0);
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("title", "活动")).setup().get();
        assertTrue(AppHost.textsOf(page).contains("暂无活动"));

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("活动");
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(message));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppHost.textsOf(page).contains("暂无活动"));
    }

    @Test
    public void homeMenuItemsOpenTheirScreens() {
        StandInLogin.ownerAtStore(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = tab(main, "/navigation/home").findViewById(R.id.gvMenu);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < menu.getChildCount(); i++) {
            CharSequence name = text(menu.getChildAt(i), R.id.tv_content);
            if ("发票服务".contentEquals(name) || "终端管理".contentEquals(name)) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        startedIntent(TerminalManageActivity.class); // the last started comes first
        startedIntent(InvoiceActivity.class);
    }

    @Test
    public void myTabOpensTheSettlementAccountAndFromItTheSettlementQuery() {
        StandInLogin.ownerAtStore(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        RecyclerView menu = tab(main, "/navigation/my").findViewById(R.id.rvMy);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("账户管理".contentEquals(text(menu.getChildAt(i), R.id.tvMenuName))) menu.getChildAt(i).performClick();
        }
        started(AccountManagerActivity.class).findViewById(R.id.pay_query).performClick();
        startedIntent(PayQueryActivity.class);
    }

    @Test
    public void tokenRefusedByThePlatformEndsTheSessionAtTheLogin() {
        StandInLogin.ownerAtStore(0);
        state.reset(); // the platform knows the session's token no more: its calls answer 401
        Robolectric.buildActivity(MainActivity.class).setup();

        startedIntent(LoginActivity.class);
        assertNull(SettingsPreferences.getInstance().getToken());
        assertNull(SettingsPreferences.getInstance().getSessionEntity());
    }

    @Test
    public void switchingStoreChangesTheSessionsStore() {
        StoreInfoEntity first = StandInLogin.ownerAtStore(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        final View my = tab(main, "/navigation/my");
        View switchStore = my.findViewById(R.id.rlSwitchStore);
        await(() -> switchStore.getVisibility() == View.VISIBLE);

        switchStore.performClick();
        LoginStoreActivity stores = started(LoginStoreActivity.class);
        RecyclerView list = stores.findViewById(R.id.rvStore);
        await(() -> list.getChildCount() == 2);
        CharSequence chosen = text(list.getChildAt(1), R.id.tvName);
        list.getChildAt(1).performClick();

        startedIntent(MainActivity.class);
        assertNotEquals(first.getId(), ApplicationEx.getInstance().getSessionEntity().getStore_id());
        assertEquals(chosen, ApplicationEx.getInstance().getSessionEntity().getStore_name());
    }

    @Test
    public void startEndsOnHomeWithAStoredSession() {
        StandInLogin.ownerAtStore(0);
        assertEquals("/home/main", AppHost.screenOf(AppHost.startApp()));
    }

    private static View tab(MainActivity main, String path) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(path);
        return fragment.getView();
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }

    private static QBadgeView findBadge(View container) {
        android.view.ViewGroup group = (android.view.ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof QBadgeView) return (QBadgeView) group.getChildAt(i);
        }
        throw new AssertionError("no badge");
    }
}
