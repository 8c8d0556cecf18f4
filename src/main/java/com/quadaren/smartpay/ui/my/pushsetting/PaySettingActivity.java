/*
 * Shows the payment settings screen with a voice broadcast row and a daily limit row. initData
 * first reads the voice flag and type cached in settingsPreferences, and calls the server through
 * TradeVoiceManager only when that cache is not usable. The daily limit is fetched from
 * MerchantRepository on every start. Tapping the voice row opens /pay/voiceSetting with the
 * current flag and type under request code 906. onActivityResult then shows what that screen
 * returns; that screen has already stored the values in the preferences.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeVoiceManager;
import com.quadaren.smartpay.ActivityPaySettingBinding;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity.MerchantTradeEntity;
import com.quadaren.smartpay.entity2.response.TradeVoiceEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Route;

/**
 * <p>
 * 支付设置
 */
@Route(path = "/pay/setting")
public class PaySettingActivity extends HemaBindActivity<ActivityPaySettingBinding> {

    /**
     * Voice flag and type as last read from the cache, the server or the voice screen's result; -1
     * marks a value that was never cached.
     */
    private int pay_voice_flag, pay_voice_type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.pay_setting);
        //先获取缓存
        pay_voice_flag = settingsPreferences.getPayVoiceFlag(-1);
        // Both reads default to -1 when nothing is cached. Only flag 1 with a cached type skips
        // the network; flag -1, flag 0, and flag 1 with type -1 all show the nothing text and
        // refetch.
        pay_voice_type = settingsPreferences.getPayVoiceType(-1);
        //缓存值有效
        if (pay_voice_flag == 1) {
            if (pay_voice_type == -1) {
                mViewBinding.payVoiceSetting.setRightText(R.string.nothing);
                getTradeVoiceConfig();
            } else {
                mViewBinding.payVoiceSetting.setRightText(CommonConstants.voiceBroadcastTextFromCode(pay_voice_type));
            }
        } else {
            mViewBinding.payVoiceSetting.setRightText(R.string.nothing);
            getTradeVoiceConfig();
        }
        getMerchantTradeValidateParams();
    }

    /**
     * 查询限额
     */
    private void getMerchantTradeValidateParams() {
        MerchantRepository.newInstance().fetchMerchantTrade(new BaseObserver<MerchantTradeEntity>() {
            @Override
            protected void onResponse(MerchantTradeEntity response) {
                if (response != null) {
                    // The daily maximum goes through StringUtil2.formatDouble and gets the 元/日
                    // suffix; a null response or a failure leaves the row's text as it was.
                    mViewBinding.payLimit.setRightText(StringUtil2.formatDouble(response.getMerchant_daily_max_sum_of_trans()) + "元/日");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Fetches the voice config. On success it caches flag and type in preferences and shows the
     * type's text, or "nothing" when the flag is off. A null response shows "nothing" and leaves
     * the cache as it is. A failure changes nothing.
     */
    private void getTradeVoiceConfig(){
        TradeVoiceManager.getInstance().getTradeVoiceConfig(new BaseObserver<TradeVoiceEntity>() {
            @Override
            protected void onResponse(TradeVoiceEntity response) {
                if (response!=null){
                    pay_voice_flag = response.getVoice_flag();
                    pay_voice_type = response.getVoice_type();

                    settingsPreferences.setPayVoiceFlag(pay_voice_flag);
                    settingsPreferences.setPayVoiceType(pay_voice_type);

                    // Only flag 0 shows the nothing text; any other flag shows the text for the
                    // type.
                    if (pay_voice_flag == 0) {
                        mViewBinding.payVoiceSetting.setRightText(R.string.nothing);
                    } else {
                        mViewBinding.payVoiceSetting.setRightText(CommonConstants.voiceBroadcastTextFromCode(pay_voice_type));
                    }
                }else{
                    mViewBinding.payVoiceSetting.setRightText(R.string.nothing);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    @OnClick(R.id.payVoiceSetting)
    @SingleClick
    protected void widgetClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.payVoiceSetting:
                bundle = new Bundle();
                // Keys must match the @Autowired names on PayVoiceSettingActivity; a -1 sent here
                // reaches that screen unchanged.
                bundle.putInt("key_pay_voice_flag", pay_voice_flag);
                bundle.putInt("key_pay_voice_type", pay_voice_type);
                // 906 is the request code matched in onActivityResult.
                RouterManager.getInstance().navigationNative("/pay/voiceSetting", bundle, mActivity, 906);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data, as when the voice screen finishes without calling setResult, keeps the current
        // fields and text.
        if (data == null)
            return;
        switch (requestCode) {
            case 906://支付语音设置

                // Missing extras default to flag -1 and type 0; as in getTradeVoiceConfig, every
                // flag except 0 shows the type's text.
                pay_voice_flag = data.getIntExtra("key_pay_voice_flag", -1);
                pay_voice_type = data.getIntExtra("key_pay_voice_type", 0);
                if (pay_voice_flag == 0) {
                    //支付语音播报关闭了
                    mViewBinding.payVoiceSetting.setRightText(R.string.nothing);
                } else {
                    mViewBinding.payVoiceSetting.setRightText(CommonConstants.voiceBroadcastTextFromCode(pay_voice_type));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pay_setting;
    }
}
