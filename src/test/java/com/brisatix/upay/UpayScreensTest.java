package com.brisatix.upay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1328pay.standin.StandInServer;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.ui.MainActivity;
import com.brisatix.upay.util.DeviceUtil;
import com.brisatix.upay.util.ResManager;
import com.brisatix.upay.zbar.activity.CaptureActivity;
import com.google.zxing.oned.Code128Writer;
import com.quadaren.smartpay.ui.my.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's own screens, run from UpayTask with orders that ask for them, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpayScreensTest {
    private Application app;
    private UpayTask upay;
    private StandInPlatform platform;
    /** Finds the SDK's views by name, as its screens do. */
    private ResManager res;
    private final AtomicReference<UpayResult> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        res = new ResManager(app.getPackageName());
        upay = UpayTask.getInstance();
        upay.initUpay(app, false);
        Env.setServerAddress(StandInPlatform.GATEWAY);
        platform = new StandInPlatform();
    }

    /** The SDK screen UpayTask started. */
    private MainActivity sdkScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** Waits for the SDK's result dialog, checks its title, and confirms it; the caller gets the result. */
    private UpayResult confirmDialog(String title) {
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(res.getId("tv_result"))).getText().toString());
        dialog.findViewById(res.getId("btn_ok")).performClick();
        Screens.await(() -> result.get() != null);
        return result.get();
    }

    private void useStoreTerminal() throws Exception {
        String[] terminal = platform.terminal(DeviceUtil.getDeviceId(app));
        upay.writeTerminal(terminal[0], terminal[1]);
    }

    private UpayResult activate(String code, String title) {
        upay.removeTerminal();
        upay.activate(new UpayOrder(), result::set);
        MainActivity screen = sdkScreen();
        ((EditText) screen.findViewById(res.getId("etActivateCode"))).setText(code);
        screen.findViewById(res.getId("btnActivate")).performClick();
        return confirmDialog(title);
    }

    @Test
    public void activationWithAGoodCode() throws Exception {
        UpayResult activated = activate(platform.activationCode(), "激活成功");

        assertEquals("ACTIVATE_SUCCESS", activated.getResult_code());
        assertTrue(upay.isActivated());
        AtomicReference<UpayResult> paid = new AtomicReference<>();
        UpayOrder order = order("1");
        order.setDynamic_id(StandInPlatform.customerCode());
        order.setPayModel(UpayOrder.PayModel.NO_UI);
        upay.pay(order, paid::set);
        Screens.await(() -> paid.get() != null);
        assertEquals("PAY_SUCCESS", paid.get().getResult_code());
    }

    @Test
    public void activationWithABadCode() throws Exception {
        UpayResult refused = activate("00000000", "激活失败");

        assertEquals("ILLEGAL_CODE", refused.getError_code());
        assertFalse(upay.isActivated());
    }

    private static UpayOrder order(String cents) {
        UpayOrder order = new UpayOrder();
        order.setClient_sn("c" + System.nanoTime());
        order.setTotal_amount(cents);
        order.setSubject("示例便利店(徐汇店)");
        order.setOperator("cashier-1");
        return order;
    }

    @Test
    public void precreateShowsTheGatewaysQrCodeUntilTheCustomerPays() throws Exception {
        useStoreTerminal();
        UpayOrder order = order("888");
        order.setPayway("3");
        upay.preCreate(order, result::set);
        MainActivity screen = sdkScreen();
        ImageView qr = screen.findViewById(res.getId("ivQRCode"));
        Screens.await(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();

        Map<String, Object> created = null;
        for (Map<String, Object> o : StandInServer.state().orders()) if (order.getClient_sn().equals(o.get("client_sn"))) created = o;
        assertEquals(created.get("qr_code"), Screens.decodeQr(bitmap));
        assertTrue(((TextView) screen.findViewById(res.getId("tvPreCreateTime"))).getText().toString().contains("(95s)"));

        assertTrue(StandInServer.state().payPrecreated((String) created.get("sn")));
        assertEquals("PAID", confirmDialog("收款成功").getOrder_status());
    }


    @Test
    public void payThroughTheScannerReachesTheCaller() throws Exception {
        useStoreTerminal();
        String code = StandInPlatform.customerCode();
        upay.pay(order("1234"), result::set);
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
        Intent scan = shadowOf(sdkScreen()).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        SurfaceView preview = (SurfaceView) ((ViewGroup) scanner.findViewById(res.getId("capture_preview"))).getChildAt(0);
        shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(0, 480, 640);
        Camera camera = ReflectionHelpers.getField(scanner, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));

        UpayResult paid = confirmDialog("收款成功");
        assertEquals("PAY_SUCCESS", paid.getResult_code());
        assertEquals("1234", paid.getTotal_amount());
        boolean recorded = false;
        for (Map<String, Object> o : StandInServer.state().orders()) recorded |= code.equals(o.get("dynamic_id")) && paid.getSn().equals(o.get("sn"));
        assertTrue(recorded);
    }

    /**
     * A camera frame (landscape, luminance first) of a customer's bar code held upright in front of
     * a phone in portrait: vertical bars across the middle of the rotated picture.
     */
    private static byte[] frame(String code, int width, int height) {
        boolean[] bars = new Code128Writer().encode(code);
        int scale = 2, left = (height - bars.length * scale) / 2;
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < height; y++) {
            int column = height - 1 - y - left;
            boolean black = column >= 0 && column < bars.length * scale && bars[column / scale];
            Arrays.fill(data, y * width, (y + 1) * width, black ? (byte) 0 : (byte) 255);
        }
        return data;
    }
}
