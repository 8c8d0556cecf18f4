/*
 * Shows the merchant's trade summary: deal, payment, refund, settlement, fee and income amounts
 * and counts, for one store or for all stores. initData picks the scope from the stored login
 * store count. With more than one store it starts with all stores, and the title opens a store
 * picker. Otherwise it uses the session's store. In manager-center mode it first runs getStores to
 * settle the count and the store. Every path that has at least one store ends in
 * getMerchantSummaryStat, which sends store_id only when it is not blank. The right text opens a
 * filter screen with the current store_id.
 */
package com.quadaren.smartpay.ui.home.reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityReconciliationBinding;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.response.MerchantTradeSumEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.brisatix.upay.util.UIUtils;

@Route(path = "/reconciliation/main")
public class ReconciliationActivity extends HemaBindActivity<ActivityReconciliationBinding> {

    /**
     * When null or blank, the summary covers all stores, because getMerchantSummaryStat then omits
     * the filter.
     */
    private String store_id;//门店id
    private String store_name = "";

    /**
     * Controls whether the title opens the store picker (more than 1 only). getStores can replace
     * it.
     */
    private int store_num;// 门店个数


    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setRightText(R.string.screen);

        store_num = settingsPreferences.getLoginStoreNum();

        if (store_num > 1) {//多门店
            navigationBar.setCenterIconVisibility(View.VISIBLE);
            navigationBar.setTitleText(R.string.all_store);
            //合并门店
            getMerchantSummaryStat();
        } else {
            //单门店
            store_name = sessionEntity.getStore_name();
            store_id = sessionEntity.getStore_id();
            // With a blank session store name, a generic merchant title is shown instead.
            if (StringUtil2.isBlank(store_name)) {
                navigationBar.setTitleText(R.string.merchant_reconciliation);
            } else {
                navigationBar.setTitleText(store_name);
            }
            //店长中心先获取门店
            if (sessionEntity.isManagerCenter()) {
                getStores();
            } else {
                getMerchantSummaryStat();
            }
        }

        // Roles 1 and 2 do not see the fee and receive row.
        switch (role) {
            case 1:
            case 2:
                mViewBinding.llFeeReceive.setVisibility(View.GONE);
                break;
        }

        // Each figure may take half the screen less 40dp. For example, on a 1080 px screen where
        // dp2px(40) is 120, each gets 540 - 120 = 420 px.
        int i = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dp2px(40F, this);
        mViewBinding.tvTradeAmount.setMaxWidth(i);
        mViewBinding.tvTradeCount.setMaxWidth(i);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_reconciliation;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.llTradeAmount, "background", R.drawable.bg_gradient_blue);
        dynamicAddSkinEnableView(mViewBinding.tvReconciliationTip, "background", R.color.blue_bg);
    }


    @Override
    public void onTitleClick() {
        //多门店时选择门店
        if (store_num > 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("store_request_code", 1);
            // Request code 9010 is the one onActivityResult matches to read the chosen store.
            routerManager.navigationNative("/store/select",
                    bundle, mActivity,
                    9010);
        }
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        bundle.putInt("screen_request_code", 1);
        // The current store_id goes to the filter screen and is null when all stores are shown.
        routerManager.navigationNative("/accountbook/screen",
                bundle, mActivity,
                908);
    }

    /******************店长中心******************/
    private void getStores() {
        // Page 1 with size 1 is enough, because only the total is needed, plus the first store
        // when the total is 1.
        StoresRequest request = new StoresRequest().setPage(1).setPage_size(1);
        showDialog();
        StoreManager.getInstance().listStores(ReflectUtils.toMap(request),
                new BaseObserver<ResponseList<StoreEntity>>() {

                    @Override
                    protected void onResponse(ResponseList<StoreEntity> entity) {
                        dismissDialog();

                        if (entity != null) {

                            // With no stored store count yet and exactly one store, that store
                            // becomes the session's store.
                            if (settingsPreferences.getStoreNum() == 0 && entity.getTotal() == 1) {
                                sessionEntity.setStore_id(entity.getResults().get(0).getId());
                                sessionEntity.setStore_name(entity.getResults().get(0).getName());
                                sessionEntity.setUser_id(entity.getResults().get(0).getUser_id());
                            }

                            store_num = entity.getTotal();

                            // The total is written to both preference keys, so later launches read
                            // the count settled here.
                            settingsPreferences.setLoginStoreNum(entity.getTotal());

                            settingsPreferences.setStoreNum(entity.getTotal());

                            // Zero stores ends here, so no summary is requested and the title
                            // stays as set in initData.
                            if (store_num == 0) {
                                return;
                            }

                            //多门店
                            if (store_num > 1) {
                                navigationBar.setCenterIconVisibility(View.VISIBLE);
                                navigationBar.setTitleText(R.string.all_store);
                                // Clearing store_id makes the summary cover all stores.
                                store_id = null;
                            } else {
                                //单门店
                                store_name = entity.getResults().get(0).getName();
                                store_id = entity.getResults().get(0).getId();
                                settingsPreferences.setStoreName(store_name);
                                settingsPreferences.setStoreId(store_id);
                                navigationBar.setTitleText(store_name);
                            }
                            getMerchantSummaryStat();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, String errorMsg) {
                        // On failure the screen keeps its empty figures, because no summary is
                        // requested.
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so the current store and figures stay.
        if (data == null) {
            return;
        }
        //门店选择
        if (requestCode == 9010) {

            // The picker's store_id replaces the current one. A blank id switches the summary to
            // all stores.
            store_name = data.getStringExtra("store_name");
            store_id = data.getStringExtra("store_id");
            navigationBar.setTitleText(store_name);
            getMerchantSummaryStat();
        }
    }

    /**
     * 获取统计日报
     */
    private void getMerchantSummaryStat() {
        // The period bounds come from DateUtils applied to the current time.
        TradeRecordRequest request = new TradeRecordRequest()
                .setDate_start(DateUtils.dateStart(System.currentTimeMillis(), 1))
                .setDate_end(DateUtils.dateEnd(System.currentTimeMillis(), 1));
        if (StringUtil2.isNotBlank(store_id)) {
            request.setStore_id(store_id);
        }
        // Both callbacks dismiss the dialog, so it closes on success, on failure and on a null
        // entity.
        showDialog();
        TradeRepository.getInstance().querySummaryStat(ReflectUtils.toMap(request), new BaseObserver<MerchantTradeSumEntity>() {
            @Override
            protected void onResponse(MerchantTradeSumEntity entity) {
                dismissDialog();
                if (entity != null) {
                    //交易额
                    TextViewUtil.setTextShrinkToFit(mViewBinding.tvTradeAmount, StringUtil2.formatCents(entity.getDeal_amount()));
                    // The count copies the amount's size after shrink-to-fit, so the two figures
                    // render at the same size.
                    mViewBinding.tvTradeCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBinding.tvTradeAmount.getTextSize());
                    //交易笔数
                    mViewBinding.tvTradeCount.setText(entity.getDeal_count() + "");
                    //支付总额
                    mViewBinding.payAmount.setRightText(UIUtils.centToString(entity.getPay_amount()) + "元");
                    //支付笔数
                    mViewBinding.payCount.setRightText(entity.getPay_count() + "笔");
                    //退款金额
                    mViewBinding.refundAmount.setRightText(UIUtils.centToString(entity.getRefund_amount()) + "元");
                    //退款笔数
                    mViewBinding.refundCount.setRightText(entity.getRefund_count() + "笔");
                    //结算金额
                    mViewBinding.summary.setRightText(UIUtils.centToString(entity.getReceive_amount()) + "元");
                    //手续费
                    mViewBinding.feeAmount.setRightText(UIUtils.centToString(entity.getFee_amount()) + "元");
                    //实际到账金额
                    mViewBinding.receiveAmount.setRightText(UIUtils.centToString(entity.getIncome_amount()) + "元");


                }
            }

            @Override
            protected void onFailure(Throwable error, String errorMsg) {
                dismissDialog();
            }
        });
    }

}
