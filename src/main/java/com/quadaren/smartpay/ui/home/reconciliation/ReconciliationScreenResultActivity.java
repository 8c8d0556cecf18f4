/*
 * Shows the totals for a filtered set of trade records. initData adjusts the layout by role and
 * screen width, then queries the summary with the injected tradeRecordRequest. A loading dialog
 * covers the request, and the response callback writes the deal, pay, refund, fee and income
 * figures into the bound views. A failed or null response only closes the dialog.
 */
package com.quadaren.smartpay.ui.home.reconciliation;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityReconciliationScreenResultBinding;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.response.MerchantTradeSumEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.brisatix.upay.util.UIUtils;

@Route(path = "/reconciliation/screenResult")
public class ReconciliationScreenResultActivity extends HemaBindActivity<ActivityReconciliationScreenResultBinding> {
    /**
     * Set from the intent by the injector before initData runs, and it carries the filters sent as
     * the summary query.
     */
    @Autowired(name = "tradeRecordRequest")
    TradeRecordRequest tradeRecordRequest;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_reconciliation_screen_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.screen_result);
        // roles 1 and 2 do not see the fee / receive section
        switch (role) {
            case 1:
            case 2:
                mViewBinding.llFeeReceive.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Caps each headline figure at half the screen width less 40 dp. For example, on a 1080 px
        // wide screen where dp2px(40) gives 120, each figure gets 420 px.
        int maxWidth = DensityUtil.getScreenWidth(this)/2 - DensityUtil.dp2px(40, this);
        mViewBinding.tvTradeAmount.setMaxWidth(maxWidth);
        mViewBinding.tvTradeCount.setMaxWidth(maxWidth);
        getMerchantSummaryStat(tradeRecordRequest);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(),"textColor", R.color.font_blue);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Opens the loading dialog and sends ReflectUtils.toMap of the request as the query. Both the
     * response and failure paths close the dialog again.
     */
    private void getMerchantSummaryStat(TradeRecordRequest recordRequest) {

        showDialog();
        TradeRepository.getInstance().querySummaryStat(ReflectUtils.toMap(recordRequest), new BaseObserver<MerchantTradeSumEntity>() {
            @Override
            protected void onResponse(MerchantTradeSumEntity response) {
                dismissDialog();

                // A null response leaves every field at its layout default.
                if (response != null){
                    TextViewUtil.setTextShrinkToFit(mViewBinding.tvTradeAmount, StringUtil2.formatCents(response.getDeal_amount()));
                    // Runs after the amount has been shrunk to fit, so the count copies the
                    // amount's final pixel size and both figures show at one size.
                    mViewBinding.tvTradeCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBinding.tvTradeAmount.getTextSize());
                    mViewBinding.tvTradeCount.setText("" + response.getDeal_count());

                    // Amounts arrive in cents and get a 元 suffix after centToString, while counts
                    // get a 笔 suffix.
                    mViewBinding.payAmount.setRightText(UIUtils.centToString(response.getPay_amount()) + "元");
                    mViewBinding.payCount.setRightText(response.getPay_count() + "笔");

                    mViewBinding.refundAmount.setRightText(UIUtils.centToString(response.getRefund_amount()) + "元");
                    mViewBinding.refundCount.setRightText(response.getRefund_count() + "笔");

                    // The summary row shows receive_amount, while the receiveAmount row shows
                    // income_amount.
                    mViewBinding.summary.setRightText(UIUtils.centToString(response.getReceive_amount()) + "元");
                    mViewBinding.feeAmount.setRightText(UIUtils.centToString(response.getFee_amount()) + "元");
                    mViewBinding.receiveAmount.setRightText(UIUtils.centToString(response.getIncome_amount()) + "元");
                }
            }

            @Override
            protected void onFailure(Throwable throwable, String msg) {
                dismissDialog();
            }
        });
    }


}
