package com.quadaren.smartpay.push;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.provider.Settings;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.brisatix.pushservice.pushsdk.api.PushClient;
import com.brisatix.pushservice.pushsdk.http.ClientIdResponse;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixHttpClient;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixResponse;
import com.brisatix.pushservice.pushsdk.service.BrisatixPushService;
import com.brisatix.pushservice.pushsdk.service.XiaomiPushService;
import com.quadaren.smartpay.AmountTextConverter;
import com.quadaren.smartpay.AmountVoiceUtil;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A payment notice travels from the push stand-in server through the vendor stand-in and the push SDK to
 * the app's notification and voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushDeliveryTest.RecordingSoundPool.class)
public class PushDeliveryTest {
    private Application app;
    private ServiceController<BrisatixPushService> service;
    private int starts;

    /** Records, in order, which raw resource each SoundPool play was loaded from. */
    @Implements(SoundPool.class)
    public static class RecordingSoundPool extends ShadowSoundPool {
        static final List<Integer> PLAYED = Collections.synchronizedList(new ArrayList<Integer>());
        private final Map<Integer, Integer> resources = new HashMap<>();

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            int id = super.load(context, resId, priority);
            resources.put(id, resId);
            return id;
        }

        @Implementation
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerIId) {
            PLAYED.add(resources.get(soundId));
            return super._play(soundId, left, right, priority, loop, rate, playerIId);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // One device across the tests: a service left from an earlier test registers the same push client id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a17e2d40b9c6f81");
        StandInServer.start();
        StandInServer.state().reset();
        RecordingSoundPool.PLAYED.clear();
        // The voice queue keeps the application it was first made with; Robolectric makes one per test.
        Field queue = PushVoiceQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        PushVoiceQueue.pendingQueue.clear();
    }

    @After
    public void tearDown() {
        MiPushClient.unregisterPush(app);
    }

    @Test
    public void paymentIsShownAndSpokenOnTheMerchantsDevice() throws Exception {
        // The app starts the push SDK as WelcomeActivity does; Robolectric runs the started service.
        PushClient.init(app);
        new PushClient.Builder().addServices(XiaomiPushService.class).setMode(PushClient.MODE_DEFAULT).build(app)
                .getPushService().start();
        service = Robolectric.buildService(BrisatixPushService.class, nextStartedService("messager_handler")).create().startCommand(0, ++starts);
        final SettingsPreferences settings = SettingsPreferences.getInstance();
        settings.removeClientId();
        await(() -> !settings.getClientId("").isEmpty());
        // The merchant logs in on this device, which binds the client id the push receiver stored.
        JSONObject login = platform("v1/user/token/app/login", null, new JSONObject().put("cellphone", "13800138000").put("password", "abc12345"));
        JSONObject token = platform("v1/user/token/msp", null, new JSONObject().put("auth_code", login.getString("auth_code"))
                .put("merchant_id", login.getJSONArray("mchInfos").getJSONObject(0).getString("merchant_id")));
        platform("v1/user/mchUserExt/bindPushClientId", token.getString("token"), new JSONObject().put("client_id", settings.getClientId("")));
        await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BrisatixPushService")) {
                if ("bind complete".equals(item.msg)) return true;
            }
            return false;
        });

        StandInServer.state().customerPays(1234);
        service.withIntent(nextStartedService("pushmsgkey")).startCommand(0, ++starts);

        final List<Integer> expected = new ArrayList<>(Collections.singletonList(R.raw.transferred_to_your_account));
        for (char c : AmountTextConverter.convert(StringUtil2.formatCents(1234)).toCharArray()) {
            expected.add(CLIPS.get(c));
        }
        await(() -> RecordingSoundPool.PLAYED.size() >= expected.size());
        assertEquals(expected, RecordingSoundPool.PLAYED);
        List<String> shown = shownTexts();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("12.34元"));
    }

    @Test
    public void expiredMessageIsDropped() throws Exception {
        service = Robolectric.buildService(BrisatixPushService.class).create();
        deliver(message(System.currentTimeMillis() - 11 * 60_000L, "过期收款", null), "XIAOMI");
        deliver(message(System.currentTimeMillis(), "新收款", null), "XIAOMI");
        assertEquals(Collections.singletonList("新收款"), shownTexts());
    }

    @Test
    public void messageDeliveredTwiceIsShownOnce() throws Exception {
        service = Robolectric.buildService(BrisatixPushService.class).create();
        String msg = message(System.currentTimeMillis(), "收款一次", null);
        deliver(msg, "XIAOMI");
        deliver(msg, "HUAWEI");
        assertEquals(Collections.singletonList("收款一次"), shownTexts());
    }

    @Test
    public void voiceTypeTwoPlaysTheSuccessSound() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        service = Robolectric.buildService(BrisatixPushService.class).create();
        deliver(message(System.currentTimeMillis(), "收款成功", "2"), "XIAOMI");
        assertEquals(1, players.size());
        assertEquals(R.raw.eg_pay_success, players.get(0).getSourceResId());
        assertTrue(RecordingSoundPool.PLAYED.isEmpty());
    }

    @Test
    public void amountsAreSpokenWithEveryDigitAndUnit() {
        assertEquals("壹佰壹拾元", AmountTextConverter.convert(StringUtil2.formatCents(11000)));
        assertEquals(Arrays.asList("transferred_to_your_account.mp3", "tts_1.mp3", "tts_hundred.mp3", "tts_1.mp3", "tts_ten.mp3", "tts_yuan.mp3"),
                AmountVoiceUtil.buildAmountPrompts(11000L));
        // 1,230,000 and 1,000,100 yuan: the ten-thousand unit once, where its group ends.
        assertEquals(Arrays.asList("transferred_to_your_account.mp3", "tts_1.mp3", "tts_hundred.mp3", "tts_2.mp3", "tts_ten.mp3", "tts_3.mp3",
                "tts_ten_thousand.mp3", "tts_yuan.mp3"), AmountVoiceUtil.buildAmountPrompts(123000000L));
        assertEquals(Arrays.asList("transferred_to_your_account.mp3", "tts_1.mp3", "tts_hundred.mp3", "tts_ten_thousand.mp3", "tts_0.mp3",
                "tts_1.mp3", "tts_hundred.mp3", "tts_yuan.mp3"), AmountVoiceUtil.buildAmountPrompts(100010000L));
    }

    @Test
    public void amountAudioThatCouldNotBeJoinedIsNotCached() throws Exception {
        // The audio folder is there but its stripped clips are not, so joining fails, and fails again.
        File dir = new File(StorageUtil.getRootPath(app) + "/audio");
        assertTrue(dir.mkdirs());
        for (int i = 0; i < 2; i++) {
            try {
                AmountVoiceUtil.getAmountAudio(app, 1234L);
                fail("joined without its clips");
            } catch (FileNotFoundException expected) {
            }
        }
        assertFalse(new File(dir, "1234.mp3").exists());
    }

    @Test
    public void serverRedirectingToItselfEndsInAFailure() throws Exception {
        // 308 is left to the client to follow, and it points back at the same path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Location", "/api/v1/device/register");
            exchange.sendResponseHeaders(308, -1);
            exchange.close();
        });
        server.start();
        final ClientIdResponse[] failed = new ClientIdResponse[1];
        try {
            BrisatixHttpClient.getInstance().get("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/device/register",
                    new BrisatixResponse<ClientIdResponse>() {
                        @Override
                        public void onSuccess(ClientIdResponse data) {
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }

                        @Override
                        public void onFailure(ClientIdResponse data) {
                            failed[0] = data;
                        }
                    });
        } finally {
            server.stop(0);
        }
        assertEquals(308, failed[0].code);
    }

    private static final Map<Character, Integer> CLIPS = new HashMap<>();

    static {
        int[] digits = {R.raw.tts_0, R.raw.tts_1, R.raw.tts_2, R.raw.tts_3, R.raw.tts_4, R.raw.tts_5, R.raw.tts_6, R.raw.tts_7, R.raw.tts_8, R.raw.tts_9};
        String names = "零壹\u8cae叁肆伍陆柒捌玖";
        for (int i = 0; i < 10; i++) CLIPS.put(names.charAt(i), digits[i]);
        CLIPS.put('拾', R.raw.tts_ten);
        CLIPS.put('佰', R.raw.tts_hundred);
        CLIPS.put('仟', R.raw.tts_thousand);
        CLIPS.put('万', R.raw.tts_ten_thousand);
        CLIPS.put('点', R.raw.tts_dot);
        CLIPS.put('元', R.raw.tts_yuan);
    }

    /** A push server message in its wire format, made at the given time (its Snowflake id) for 10 minutes. */
    private static String message(long time, String body, String voiceType) throws Exception {
        JSONObject payload = new JSONObject().put("msg", new JSONObject().put("title", "收款到账").put("body", body))
                .put("audio", new JSONObject().put("amountKey", 100).put("text", "转入账户1.00元").put("type", "amount"));
        if (voiceType != null) payload.put("voice_type", voiceType);
        return new JSONObject().put("id", String.valueOf((time << 22) | (1L << 12) | (body.hashCode() & 0xfff)))
                .put("expiry", 600_000L).put("payload", payload.toString()).put("action", "").toString();
    }

    /** Hands a message to the push service as a vendor's receiver does. */
    private void deliver(String message, String channel) {
        Intent intent = new Intent(app, BrisatixPushService.class).putExtra("pushmsgkey", message)
                .putExtra("channelKey", channel).putExtra("taskIdKey", channel + "-" + starts);
        service.withIntent(intent).startCommand(0, ++starts);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("收款到账".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }
        return texts;
    }

    /** The next service start that carries the extra, waiting for a vendor that delivers in the background. */
    private Intent nextStartedService(final String extra) throws Exception {
        final Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.hasExtra(extra)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static JSONObject platform(String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://oapi.merchant-pay.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
