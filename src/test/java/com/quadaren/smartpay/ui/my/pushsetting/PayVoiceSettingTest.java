package com.quadaren.smartpay.ui.my.pushsetting;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.TradeVoiceService;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.response.TradeVoiceEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayVoiceSettingTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
    }

    /** The seeded merchant's daily_limit in the stand-in's State is 5,000,000 cents, which it answers as yuan. */
    @Test
    public void payLimitShownAndVoiceTypeChangedAndReadBackFromServer() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        PaySettingActivity setting = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        LabelItemView voice = setting.findViewById(R.id.payVoiceSetting), limit = setting.findViewById(R.id.payLimit);
        await(() -> CommonConstants.voiceAmountSuccessText.contentEquals(voice.getRightText().getText()));
        await(() -> "50000.00元/日".contentEquals(limit.getRightText().getText()));

        voice.performClick();
        Intent asked = startedIntent(PayVoiceSettingActivity.class);
        PayVoiceSettingActivity voiceSetting = Robolectric.buildActivity(PayVoiceSettingActivity.class, asked).setup().get();
        voiceSetting.findViewById(R.id.rbPaySuccess).performClick();
        assertEquals(R.raw.eg_pay_success, players.get(players.size() - 1).getSourceResId());
        voiceSetting.findViewById(R.id.btnConfirm).performClick();
        await(voiceSetting::isFinishing);
        shadowOf(setting).receiveResult(asked, shadowOf(voiceSetting).getResultCode(), shadowOf(voiceSetting).getResultIntent());
        assertEquals(CommonConstants.voiceSuccessOnlyText, voice.getRightText().getText().toString());

        TradeVoiceEntity saved = ServiceFactory.getInstance().getRetrofit().create(TradeVoiceService.class)
                .getTradeVoiceConfig(ApplicationEx.getInstance().getToken()).blockingFirst();
        assertEquals(1, saved.getVoice_flag());
        assertEquals(2, saved.getVoice_type());
    }

    /** Opened with no voice setting yet (flag -1), the switch shows off; confirm saves "off". */
    @Test
    public void confirmWithVoiceNeverSetSavesItOff() {
        PayVoiceSettingActivity voiceSetting = Robolectric.buildActivity(PayVoiceSettingActivity.class).setup().get();
        voiceSetting.findViewById(R.id.btnConfirm).performClick();
        await(voiceSetting::isFinishing);

        TradeVoiceEntity saved = ServiceFactory.getInstance().getRetrofit().create(TradeVoiceService.class)
                .getTradeVoiceConfig(ApplicationEx.getInstance().getToken()).blockingFirst();
        assertEquals(0, saved.getVoice_flag());
    }
}
