/*
 * Lets the user turn the pay voice broadcast on or off and pick between the amount and the success
 * broadcast, playing a sample with an animated icon for each pick. The starting flag and type
 * arrive as injected intent extras; initData turns them into switch and radio states while isFirst
 * makes onCheckedChanged ignore those changes. Confirm sends flag and type through
 * TradeVoiceManager and, on success, stores them in settingsPreferences, returns them as result
 * extras and finishes. One mediaPlayer is shared by both samples and released on replacement,
 * switch-off and destroy. A list of permissions from PermissionLoader runs each item's action on
 * tap.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.AudioFocusUtil;
import com.quadaren.smartpay.Permission2;
import com.quadaren.smartpay.PermissionLoader;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.TradeVoiceManager;
import com.quadaren.smartpay.ActivityPayVoiceSettingBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.SkinAttr;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.entity2.response.TradeVoiceEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 语音播报
 */
@Route(path = "/pay/voiceSetting")
public class PayVoiceSettingActivity extends HemaBindActivity<ActivityPayVoiceSettingBinding> {
    /**
     * Set from the key_pay_voice_flag extra by the Autowired class; keeps -1 when the extra is
     * absent.
     */
    @Autowired(name = "key_pay_voice_flag")
    int pay_voice_flag = -1;//支付语音开关//-1都不选择还没有设置,0关闭,1打开
    @Autowired(name = "key_pay_voice_type")
    int pay_voice_type = 0;//支付语音播报方式//0未选择,1支付金额，2支付成功

    /**
     * Taken from the two icon backgrounds in initData and started or stopped by the check
     * handlers.
     */
    private AnimationDrawable animationPaySucc, animationPayAmount;
    /**
     * True until initData has set the initial checked states, so onCheckedChanged returns at once
     * for those calls instead of changing fields or playing a sample.
     */
    private boolean isFirst = true;

    /**
     * Player of the last sample started; null before the first pick and after a release.
     */
    private MediaPlayer mediaPlayer;

    private CommonAdapter<Permission2> adapter;
    /**
     * Loaded once in initData; the divider logic in convert reads its size.
     */
    private List<Permission2> permissions;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.pay_voice_setting);
        // Only flag 1 turns the switch on; -1 and 0 both show it off, with the radios unchecked
        // and disabled.
        if (pay_voice_flag == 1) {
            mViewBinding.switchPayVoice.setChecked(true);
            //初始状态，默认为播报支付金额
            if (pay_voice_type == 0) {
                // Type 0 becomes 1 here, so a confirm without any change passes the type check;
                // every type other than 0 or 1, such as 2, checks rbPaySuccess.
                pay_voice_type = 1;
                mViewBinding.rbPayAmount.setChecked(true);
            } else if (pay_voice_type == 1) {
                mViewBinding.rbPayAmount.setChecked(true);
            } else
                mViewBinding.rbPaySuccess.setChecked(true);
        } else {
            mViewBinding.switchPayVoice.setChecked(false);
            mViewBinding.rbPaySuccess.setEnabled(false);
            mViewBinding.rbPayAmount.setEnabled(false);
        }

        // The casts need both icon backgrounds in the layout to be AnimationDrawables, otherwise a
        // ClassCastException is thrown.
        animationPaySucc = (AnimationDrawable) mViewBinding.ivBroadcastPaySuccess.getBackground();
        animationPayAmount = (AnimationDrawable) mViewBinding.ivBroadcastPayAmount.getBackground();
        isFirst = false;

        // 权限设置数据
        permissions = PermissionLoader.loadPermissions((Context) this);

        // With an empty list no adapter is created and rvPermission stays empty.
        if(permissions.size() > 0) {
            initXRecyclerView();
        }

    }

    /**
     * 初始化权限设置列表视图
     */
    private void initXRecyclerView() {
        adapter = new CommonAdapter<Permission2>(this, R.layout.item_permission_setting, permissions) {

            @Override
            protected void convert(RecyclerViewHolder holder, Permission2 permission, int position) {
                holder.setText(R.id.tv_permission_summary, permission.getSummary());

                // 设置分割线的显示状态
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Dividers are 1 px high; the last row's divider spans the full width, and every
                // other one is inset by 10 dp on each side.
                if(position == permissions.size() - 1) {
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    lp.setMargins(DensityUtil.dp2px(10.0F, mActivity), 0, DensityUtil.dp2px(10.0F, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(lp);
            }
        };

        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Runs the tapped permission's action with this activity as its argument.
                adapter.getDatas().get(position).getAction().execute(mActivity);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });

        mViewBinding.rvPermission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvPermission.setAdapter(adapter);
    }

    /**
     * Registers the switch's thumb and track selectors and the backgrounds of both radios and the
     * confirm button through dynamicAddSkinEnableView.
     */
    @Override
    protected void dynamicAddSkinView() {
        List<SkinAttr> attrList = new ArrayList<>();
        attrList.add(new SkinAttr("thumb", R.drawable.selector_switch_thumb));
        attrList.add(new SkinAttr("track", R.drawable.selector_switch_track));
        dynamicAddSkinEnableView(mViewBinding.switchPayVoice, attrList);

        dynamicAddSkinEnableView(mViewBinding.rbPaySuccess, "background", R.drawable.selector_radio_button_voice);
        dynamicAddSkinEnableView(mViewBinding.rbPayAmount, "background", R.drawable.selector_radio_button_voice);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_next_bg);
    }

    @OnCheckedChanged(value = {R.id.switchPayVoice, R.id.rbPaySuccess, R.id.rbPayAmount})
    protected void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both checking and unchecking arrive here, including the calls the handlers below make
        // themselves.
        if (isFirst)
            return;
        switch (button.getId()) {
            case R.id.switchPayVoice://支付语音开关
                // Checking rbPayAmount re-enters this method for that button, which sets type 1
                // and plays the amount sample.
                if (isChecked) {//默认播报支付金额
                    pay_voice_flag = 1;
                    mViewBinding.rbPaySuccess.setEnabled(true);
                    mViewBinding.rbPayAmount.setEnabled(true);
                    mViewBinding.rbPayAmount.setChecked(true);
                } else {//关闭
                    // Off clears type to 0, so a later confirm from this state takes the
                    // flag-not-1 branch.
                    pay_voice_flag = 0;
                    pay_voice_type = 0;
                    mViewBinding.rbPaySuccess.setEnabled(false);
                    mViewBinding.rbPayAmount.setEnabled(false);
                    mViewBinding.rbPaySuccess.setChecked(false);
                    mViewBinding.rbPayAmount.setChecked(false);
                    mViewBinding.ivBroadcastPaySuccess.setVisibility(View.GONE);
                    mViewBinding.ivBroadcastPayAmount.setVisibility(View.GONE);
                    // Audio focus is given back here only while a sample still plays, because each
                    // completion listener gives it back when its sample ends; both animations are
                    // stopped since either sample may be the one playing.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            AudioFocusUtil.setAudioFocus(this, false);
                            animationPaySucc.stop();
                            animationPayAmount.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                break;
            case R.id.rbPaySuccess://支付成功
                if (isChecked) {
                    // Unchecking the other radio keeps the two exclusive; that call re-enters with
                    // isChecked false, which the case ignores.
                    mViewBinding.rbPayAmount.setChecked(false);
                    pay_voice_type = 2;
                    mViewBinding.ivBroadcastPaySuccess.setVisibility(View.VISIBLE);
                    mViewBinding.ivBroadcastPayAmount.setVisibility(View.GONE);
                    if (animationPayAmount.isRunning()) {
                        animationPayAmount.stop();
                    }
                    animationPaySucc.start();
                    // The previous player is released, stopping a sample still playing, before
                    // mediaPlayer is replaced by the new one.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // Focus is requested before playback; the completion listener gives it back,
                    // hides the icon and stops the animation.
                    AudioFocusUtil.setAudioFocus(this, true);
                    mediaPlayer = SoundPlayer.playMediaResource(mActivity, R.raw.eg_pay_success, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            AudioFocusUtil.setAudioFocus(mActivity, false);
                            mViewBinding.ivBroadcastPaySuccess.setVisibility(View.GONE);
                            animationPaySucc.stop();
                        }
                    });
                }

                break;
            case R.id.rbPayAmount://支付金额
                if (isChecked) {
                    mViewBinding.rbPaySuccess.setChecked(false);
                    pay_voice_type = 1;
                    mViewBinding.ivBroadcastPaySuccess.setVisibility(View.GONE);
                    mViewBinding.ivBroadcastPayAmount.setVisibility(View.VISIBLE);
                    if (animationPaySucc.isRunning()) {
                        animationPaySucc.stop();
                    }
                    animationPayAmount.start();
                    // As in the success case, the old player is released before the amount sample
                    // replaces it.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    AudioFocusUtil.setAudioFocus(this, true);
                    mediaPlayer = SoundPlayer.playMediaResource(mActivity, R.raw.eg_pay_amount, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            AudioFocusUtil.setAudioFocus(mActivity, false);
                            mViewBinding.ivBroadcastPayAmount.setVisibility(View.GONE);
                            animationPayAmount.stop();
                        }
                    });
                }
                break;
        }
    }

    @Override
    @OnClick(value = {R.id.btnConfirm})
    @SingleClick
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Any flag other than 1, -1 included, is sent as off with type 1; for example,
                // opening with flag -1 and confirming sends flag 0 and type 1.
                if (pay_voice_flag != 1) {
                    pay_voice_flag = 0;
                    //默认播报支付金额
                    pay_voice_type = 1;
                    updateTradeVoiceConfig();
                } else {
                    // With the broadcast on, type 0 only shows a toast and sends nothing.
                    if (pay_voice_type == 0) {
                        ToastUtil2.show(R.string.select_voice_type);
                    } else {
                        updateTradeVoiceConfig();
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * The success callback stores the values and hands them back under the same keys
     * PaySettingActivity reads for request 906; a failure only closes the dialog and leaves the
     * screen open with nothing stored.
     */
    private void updateTradeVoiceConfig() {
        TradeVoiceEntity entity = new TradeVoiceEntity().setVoice_flag(pay_voice_flag).setVoice_type(pay_voice_type);
        showDialog();
        TradeVoiceManager.getInstance().updateTradeVoiceConfig(entity, new BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder response) {
                dismissDialog();
                settingsPreferences.setPayVoiceFlag(pay_voice_flag);
                settingsPreferences.setPayVoiceType(pay_voice_type);
                Intent intent = new Intent();
                intent.putExtra("key_pay_voice_flag", pay_voice_flag);
                intent.putExtra("key_pay_voice_type", pay_voice_type);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases a remaining player; focus is given back only while it still plays, since a
        // finished sample's listener already did so.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                AudioFocusUtil.setAudioFocus(this, false);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pay_voice_setting;
    }
}
