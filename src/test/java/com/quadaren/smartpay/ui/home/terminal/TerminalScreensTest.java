package com.quadaren.smartpay.ui.home.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.TerminalService;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.TerminalRequest;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.smartpay.ui.splash.AppHost;
import com.quadaren.ui.component.LabelItemView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TerminalScreensTest {
    private Application app;
    private StoreInfoEntity store;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        app = RuntimeEnvironment.getApplication();
        store = StandInLogin.ownerAtStore(0);
    }


    /** The create form with the store the device list passes and the PC type chosen. */
    private TerminalCreateActivity createForm() {
        return pickPc(openForm());
    }

    private TerminalCreateActivity openForm() {
        TerminalManageActivity list = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
        StandInLogin.click(list.findViewById(R.id.nv_right_text));
        return Screens.started(TerminalCreateActivity.class);
    }

    private TerminalCreateActivity pickPc(TerminalCreateActivity create) {
        StandInLogin.click(((LabelItemView) create.findViewById(R.id.selectTerminal)).getRightText());
        Intent asked = Screens.startedIntent(TerminalSelectActivity.class);
        TerminalSelectActivity select = Robolectric.buildActivity(TerminalSelectActivity.class, asked).setup().get();
        StandInLogin.click(select.findViewById(R.id.ll_pc));
        shadowOf(create).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return create;
    }

    /** A device at the till activates itself with the code at the gateway (as the upay SDK does); returns its sn. */
    private static String activateAtGateway(String code) throws Exception {
        byte[] body = new JSONObject().put("code", code).put("device_id", "till-" + code).toString().getBytes(StandardCharsets.UTF_8);
        String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                (new String(body, StandardCharsets.UTF_8) + State.VENDOR_KEY).getBytes(StandardCharsets.UTF_8))));
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.merchant-pay.example/terminal/activate").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", State.VENDOR_SN + " " + sign);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString("UTF-8")).getJSONObject("biz_response").getString("terminal_sn");
        }
    }

    @Test
    public void deviceAddedGetsAnActivationCodeThatActivatesIt() throws Exception {
        TerminalCreateActivity create = createForm();
        ((EditText) create.findViewById(R.id.etTerminalName)).setText("Till1");
        StandInLogin.click(create.findViewById(R.id.btnGenerate));

        TerminalActivateActivity shown = Screens.started(TerminalActivateActivity.class);
        String code = ((TextView) shown.findViewById(R.id.tvCode)).getText().toString();
        assertTrue(code, code.matches("\\d{8}"));
        assertEquals(store.getName(), ((TextView) shown.findViewById(R.id.tvStoreName)).getText().toString());
        String sn = activateAtGateway(code);

        TerminalManageActivity list = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
        Screens.await(() -> AppHost.textsOf(list).contains(sn));
        View row = rowShowing(list.findViewById(R.id.rvTerminal), "Till1");
        StandInLogin.click(row);

        TerminalDetailActivity detail = Screens.started(TerminalDetailActivity.class);
        assertEquals("Till1", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals(sn, ((TextView) detail.findViewById(R.id.tvCode)).getText().toString());
    }

    /** The list row (a child of the list) that shows text. */
    private static View rowShowing(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            rows.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void deviceListShowsEachDevicesType() throws Exception {
        TerminalService api = ServiceFactory.getInstance().getRetrofit().create(TerminalService.class);
        String token = ApplicationEx.getInstance().getToken();
        String pc = activateAtGateway(api.createTerminalCode(token, new TerminalRequest().setUsage_limits(1).setMaya(0).setStore_id(store.getId())
                .setDefault_terminal_name("Till1")).blockingFirst().getCode());
        String maya = activateAtGateway(api.createTerminalCode(token, new TerminalRequest().setUsage_limits(1).setMaya(1).setStore_id(store.getId())
                .setDefault_terminal_name("Plate1")).blockingFirst().getCode());

        TerminalManageActivity list = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
        Screens.await(() -> AppHost.textsOf(list).containsAll(Arrays.asList(pc, maya)));
        assertEquals("PC", type(list, pc));
        assertEquals("码雅", type(list, maya));
    }

    private static String type(TerminalManageActivity list, String sn) {
        return ((TextView) rowShowing(list.findViewById(R.id.rvTerminal), sn).findViewById(R.id.tvTerminalType)).getText().toString();
    }

    @Test
    public void unpickedTypeAndEmptyNameAreRefused() {
        TerminalCreateActivity create = openForm();
        StandInLogin.click(create.findViewById(R.id.btnGenerate));
        assertEquals(app.getString(R.string.select_device_type_hint), ShadowToast.getTextOfLatestToast());

        pickPc(create);
        StandInLogin.click(create.findViewById(R.id.btnGenerate));
        assertEquals("请输入终端显示名", ShadowToast.getTextOfLatestToast());
    }
}
