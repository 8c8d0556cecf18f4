/*
 * Shows the outcome of a payment (trade_type 30) or a refund (trade_type 11). The result_code in
 * upayResult picks the success or failure layout. The three fields come from Intent extras through
 * TradeResultActivity$$ARouter$$Autowired, and initData expects upayResult to be set. The Confirm
 * button and back navigation both go through confirm. For a refund, confirm returns to the account
 * book and posts an event before finishing.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SoundPlayer;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeResultBinding;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.brisatix.upay.bean.UpayResult;

@Route(path = "/pay/tradeResult")
public class TradeResultActivity extends HemaBindActivity<TradeResultBinding> {

    /**
     * These fields are package-visible so the injector class in this package can assign them.
     */
    @Autowired(name = "upayResult")
    UpayResult upayResult;
    @Autowired(name = "trade_type")
    int trade_type;
    @Autowired(name = "refund_amount")
    long refundAmount;


    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.trade_result);

        // Any trade_type other than 30 or 11 leaves the layout as inflated, apart from the title.
        String result_code = upayResult.getResult_code();
        switch (trade_type) {
            case 30:
                // Only an exact "PAY_SUCCESS" counts as success. A null, blank or other code falls
                // to the failure branch, and the blank check runs before equals.
                if (StringUtil2.isNotBlank(result_code) && result_code.equals("PAY_SUCCESS")) {
                    // The completion listener releases the MediaPlayer once the sound ends.
                    SoundPlayer.playMediaResource(this, R.raw.eg_pay_success,
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });

                    mViewBinding.iconView.setImageResource(R.drawable.icon_success);
                    mViewBinding.titleView.setText(R.string.pay_success);
                    // total_amount is text in cents parsed to long for formatCents. A non-numeric
                    // value throws NumberFormatException.
                    mViewBinding.payAmountView.setRightText(StringUtil2.formatCents(Long.parseLong(upayResult.getTotal_amount())) + "元");
                    mViewBinding.orderSnView.setText(upayResult.getSn());
                    // finish_time is text parsed to long before formatDate renders it with the
                    // given pattern.
                    mViewBinding.orderTimeView.setRightText(DateUtils.formatDate(Long.parseLong(upayResult.getFinish_time()), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    mViewBinding.iconView.setImageResource(R.drawable.icon_fail);
                    mViewBinding.titleView.setText(R.string.pay_fail);
                    // Failure hides the success details and shows the error_message from
                    // upayResult instead.
                    mViewBinding.paySuccessLayout.setVisibility(View.GONE);
                    mViewBinding.failReasonLayout.setVisibility(View.VISIBLE);
                    mViewBinding.failReasonView.setText(upayResult.getError_message());
                }

                break;
            case 11:
                if (StringUtil2.isNotBlank(result_code) && result_code.equals("REFUND_SUCCESS")) {
                    mViewBinding.iconView.setImageResource(R.drawable.icon_success);
                    mViewBinding.titleView.setText(R.string.refund_accepted);
                    // The refund view reuses the pay amount row under a refund label. Its value
                    // comes from the refund_amount extra, not from upayResult.
                    mViewBinding.payAmountView.setLabelText(R.string.refund_amount);
                    mViewBinding.payAmountView.setRightText(StringUtil2.formatCents(refundAmount, "%.2f元"));
                    // A refund shows no order number or time, only the amount and a tip.
                    mViewBinding.orderSnLayout.setVisibility(View.GONE);
                    mViewBinding.orderTimeView.setVisibility(View.GONE);
                    mViewBinding.refundTipView.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.iconView.setImageResource(R.drawable.icon_fail);
                    mViewBinding.titleView.setText(R.string.refund_fail);
                    mViewBinding.paySuccessLayout.setVisibility(View.GONE);
                    mViewBinding.failReasonLayout.setVisibility(View.VISIBLE);
                    mViewBinding.failReasonView.setText(upayResult.getError_message());
                }
                break;
        }
    }

    @OnClick({R.id.btnConfirm})
    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                confirm();
                break;
        }
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_trade_result;
    }


    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.confirmButton, "background",R.drawable.btn_blue_selector);
    }

    @Override
    public void onBackClick() {
        // Back takes the same path as Confirm, so a refund always leads to the account book.
        confirm();
    }

    /**
     * For 30 this only finishes. For 11, CLEAR_TOP with SINGLE_TOP brings an existing account-book
     * screen in the task forward and removes the screens above it, instead of stacking a new copy.
     */
    private void confirm() {
        switch (trade_type) {
            case 30:
                break;
            case 11:
                //退款后跳转到账本
                routerManager.navigationNativeWithFlags("/accountbook/main",
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        null, mActivity);
                // After a refund, okBus.onEvent is called with 0.
                okBus.onEvent(0);
                break;
        }
        // Finishing runs for every trade_type, including values that match no case.
        finish();
    }
}
