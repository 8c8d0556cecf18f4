package com.quadaren.smartpay.ui.home.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.smartpay.ui.my.store.StoreActivateCaptureActivity;
import com.quadaren.smartpay.ui.splash.AppHost;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A payment from the keypad through the scanner and the upay SDK to the trade result, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the trade result plays its sound through MediaPlayer, which needs to know the clip
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        StandInServer.start();
        StandInServer.state().reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // As WelcomeActivity starts the SDK.
        UpayTask.getInstance().initUpay(app, false);
        Env.setServerAddress(ServerConfig.getPayServerAddress());
        SettingsPreferences.getInstance().clear();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void sumPaidWithCustomerCodeEndsOnSuccessPage() throws Exception {
        String code = "13" + String.format("%016d", System.nanoTime() % 10_000_000_000_000_000L);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        TradeResultActivity result = pay(code, R.id.btn_1, R.id.btn_2, R.id.btn_dian, R.id.btn_3, R.id.btn_4, R.id.btn_jia, R.id.btn_1);

        assertEquals(app.getString(R.string.pay_success), text(result, R.id.tvTitle));
        assertEquals(R.raw.eg_pay_success, players.get(0).getSourceResId());
        assertEquals("13.34元", ((LabelItemView) result.findViewById(R.id.payAmount)).getRightText().getText().toString());
        assertFalse(result.findViewById(R.id.tvFailReason).isShown());
        assertTrue(AppHost.textsOf(result).contains(app.getString(R.string.order_sn)));
        Map<String, Object> txn = transaction(text(result, R.id.tvOrderSn));
        assertEquals(1334L, txn.get("original_amount"));
        assertEquals(2000, txn.get("status"));
    }

    @Test
    public void remarkSavedGoesWithThePayment() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(pay, R.id.nv_right_text);
        RemarkActivity remark = Screens.started(RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.etRemark)).setText(" 两杯咖啡 ");
        remark.findViewById(R.id.btnSave).performClick();

        TradeResultActivity result = pay("13" + String.format("%016d", System.nanoTime() % 10_000_000_000_000_000L), R.id.btn_8);
        assertEquals("两杯咖啡", transaction(text(result, R.id.tvOrderSn)).get("body"));
    }

    @Test
    public void emojiTypedOverSelectedRemarkIsDropped() {
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class).setup().get();
        EditText text = remark.findViewById(R.id.etRemark);
        text.setText("两杯咖啡");
        text.getText().replace(1, 4, "\uD83D\uDE00");

        assertEquals("两", text.getText().toString());
        assertEquals(1, text.getSelectionEnd());
    }

    @Test
    public void declinedPaymentShowsTheGatewaysMessage() throws Exception {
        TradeResultActivity result = pay("990000000000000000", R.id.btn_5);

        assertEquals(app.getString(R.string.pay_fail), text(result, R.id.tvTitle));
        assertEquals("付款码无效，请刷新付款码后重试", text(result, R.id.tvFailReason));
        assertFalse(result.findViewById(R.id.payAmount).isShown());
        assertFalse(result.findViewById(R.id.orderTime).isShown());
    }

    @Test
    public void emptyOrZeroAmountIsRefused() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();

        click(pay, R.id.btnResult);
        assertEquals(app.getString(R.string.input_pay_amount), ShadowToast.getTextOfLatestToast());
        click(pay, R.id.btn_0, R.id.btn_dian, R.id.btn_0, R.id.btnResult);

        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Types the keys on the keypad, collects, and shows the customer's code to the scanner. */
    private TradeResultActivity pay(String customerCode, int... keys) throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(pay, keys);
        click(pay, R.id.btnResult);
        StoreActivateCaptureActivity scanner = Robolectric.buildActivity(StoreActivateCaptureActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        scanner.onScanQRCodeSuccess(customerCode);

        return Screens.started(TradeResultActivity.class);
    }

    private static void click(PayActivity pay, int... ids) {
        for (int id : ids) {
            pay.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(TradeResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> transaction(String orderSn) {
        for (Map<String, Object> t : StandInServer.state().transactions())
            if (orderSn.equals(t.get("order_sn")) && Integer.valueOf(30).equals(t.get("type"))) return t;
        throw new AssertionError("no transaction " + orderSn);
    }
}
