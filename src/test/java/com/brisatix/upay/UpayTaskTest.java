package com.brisatix.upay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.a1328pay.standin.StandInServer;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.enumerate.OrderStatus;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.http.NetworkManager;
import com.brisatix.upay.util.DeviceUtil;
import com.quadaren.smartpay.ui.my.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK (a library: a plain Application) without its screens, as the app's pay and refund screens use it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpayTaskTest {
    private UpayTask upay;
    private String[] terminal;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        upay = UpayTask.getInstance();
        upay.initUpay(app, false);
        Env.setServerAddress(StandInPlatform.GATEWAY);
        terminal = new StandInPlatform().terminal(DeviceUtil.getDeviceId(app));
    }

    private UpayResult run(UpayOrder order, boolean refund) {
        AtomicReference<UpayResult> result = new AtomicReference<>();
        order.setPayModel(UpayOrder.PayModel.NO_UI);
        if (refund) upay.refund(order, result::set);
        else upay.pay(order, result::set);
        Screens.await(() -> result.get() != null);
        return result.get();
    }

    private static UpayOrder payment(String clientSn, String cents) {
        UpayOrder order = new UpayOrder();
        order.setClient_sn(clientSn);
        order.setTotal_amount(cents);
        order.setDynamic_id(StandInPlatform.customerCode());
        order.setSubject("示例便利店(徐汇店)");
        order.setOperator("cashier-1");
        return order;
    }

    private static Map<String, Object> transaction(String orderSn, int type) {
        for (Map<String, Object> t : StandInServer.state().transactions())
            if (orderSn.equals(t.get("order_sn")) && Integer.valueOf(type).equals(t.get("type"))) return t;
        return null;
    }

    @Test
    public void refundOfAPaidOrder() throws Exception {
        upay.writeTerminal(terminal[0], terminal[1]);
        UpayResult paid = run(payment("c" + System.nanoTime(), "500"), false);
        UpayOrder refund = new UpayOrder();
        refund.setSn(paid.getSn());
        refund.setRefund_request_no("1");
        refund.setRefund_amount("200");
        refund.setOperator("cashier-1");

        UpayResult refunded = run(refund, true);

        assertEquals("REFUND_SUCCESS", refunded.getResult_code());
        assertEquals("PARTIAL_REFUNDED", refunded.getOrder_status());
        assertEquals(200L, transaction(paid.getSn(), 11).get("original_amount"));
    }

    @Test
    public void wrongTerminalKeyIsRefused() throws Exception {
        upay.writeTerminal(terminal[0], "0123456789abcdef0123456789abcdef");
        String clientSn = "c" + System.nanoTime();

        UpayResult result = run(payment(clientSn, "100"), false);

        assertEquals(OrderStatus.RESPONSE_CHECK_FAIL.code(), result.getError_code());
        for (Map<String, Object> o : StandInServer.state().orders()) assertTrue(!clientSn.equals(o.get("client_sn")));
    }

    @Test
    public void notActivatedSendsNothing() throws Exception {
        upay.removeTerminal();

        UpayResult result = run(payment("c" + System.nanoTime(), "100"), false);

        assertEquals(OrderStatus.NOT_ACTIVATE.code(), result.getResult_code());
    }

    @Test
    public void uploadingLogsLeavesTheClientUsable() throws Exception {
        upay.writeTerminal(terminal[0], terminal[1]);
        File log = File.createTempFile("upay", ".log");
        Files.write(log.toPath(), "log line".getBytes());
        List<File> files = Collections.singletonList(log);

        assertEquals("200", NetworkManager.uploadLog(files).getResult_code());
        assertEquals("PAY_SUCCESS", run(payment("c" + System.nanoTime(), "100"), false).getResult_code());
    }
}
