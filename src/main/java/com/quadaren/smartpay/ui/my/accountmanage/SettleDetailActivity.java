/*
 * Shows the totals for one settlement batch, passed in as a SettleDetail extra. initData first
 * works out the batch's time window from the next business day and the settle_mechanism extra,
 * then fills the header, sets up the fee list and fetches per-pay-way fees for that window. The
 * fetch turns the window into milliseconds and keeps them in time_start/time_end, which the
 * right-hand navigation button later passes to SettleListActivity. The response fills the count,
 * income and commission labels and appends rows to the fees list behind the adapter.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.entity.request.DailyFeeRequest;
import com.quadaren.smartpay.entity.response.DailyFeeByPayway;
import com.quadaren.smartpay.entity.response.Fee;
import com.quadaren.smartpay.entity.response.SettleDetail;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.LabelItemView;
import com.brisatix.upay.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_settlement_time)
    TextView tv_settlement_time;
    @BindView(R.id.expect_arrival)
    LabelItemView expect_arrival;
    @BindView(R.id.tv_receive_pay_count)
    TextView tv_receive_pay_count;
    @BindView(R.id.tv_receive_pay)
    TextView tv_receive_pay;
    @BindView(R.id.feeAmount)
    LabelItemView fee_amount;
    @BindView(R.id.rv_fee)
    RecyclerView rv_fee;
    @BindView(R.id.expect_arrival_date)
    LabelItemView expect_arrival_date;

    /**
     * Read from the "settleDetail" extra; callers must supply it, since initData reads its next
     * business day and amount straight away.
     */
    private SettleDetail settleDetail;

    /**
     * Window bounds as "yyyy-MM-dd HH:mm:ss" text, used both for display and, once parsed, for the
     * request.
     */
    private String startTime;
    private String endTime;
    private CommonAdapter<Fee> adapter;

    /**
     * Millisecond window, set only inside getDailyFeeByPayway and reused by onRightClick.
     */
    private long time_start;
    private long time_end;

    /**
     * Shared with the adapter by reference, so rows change only by editing this list and then
     * notifying.
     */
    private List<Fee> fees = new ArrayList<>();
    private int settle_mechanism;
    /**
     * Never reset, so the 50303 retry happens at most once per activity instance.
     */
    private boolean feeRetried;

    @Override
    protected void initData(Bundle savedInstanceState) {
        settleDetail = getIntent().getParcelableExtra("settleDetail");

        navigationBar.setTitleText(R.string.pay_query);
        navigationBar.setRightText(R.string.look_detail);
        // A missing extra gives 0, which takes the else branch: a whole calendar day.
        settle_mechanism = getIntent().getIntExtra("settle_mechanism", 0);
        // this mechanism settles from 23:00 two days before to 22:59:59 the day before
        if (settle_mechanism == 1002) {
            startTime = DateUtils.shiftDate(settleDetail.getNext_business_day(), 2, "yyyy-MM-dd") + " 23:00:00";
            endTime = DateUtils.shiftDate(settleDetail.getNext_business_day(), 1, "yyyy-MM-dd") + " 22:59:59";
        } else {
            // Both ends use the same shifted date, giving 00:00:00 to 23:59:59 of that one day.
            startTime = DateUtils.shiftDate(settleDetail.getNext_business_day(), 1, "yyyy-MM-dd") + " 00:00:00";
            endTime = DateUtils.shiftDate(settleDetail.getNext_business_day(), 1, "yyyy-MM-dd") + " 23:59:59";
        }

        tv_settlement_time.setText(startTime + "至" + endTime);
        expect_arrival.setRightText(StringUtil2.formatCents(settleDetail.getAmount(), "%.2f元"));
        expect_arrival_date.setRightText(settleDetail.getNext_business_day()+"周"+DateUtils.getWeekDay(settleDetail.getNext_business_day()));

        // The adapter must exist before the request starts, because onResponse calls
        // adapter.notifyDataSetChanged.
        initXRecyclerView();
        getDailyFeeByPayway();
    }

    @Override
    protected void widgetClick(View v) {

    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        // Sends the same window used for the fee totals, so the list shows the trades behind these
        // numbers.
        Intent intent = new Intent(mActivity, SettleListActivity.class);
        intent.putExtra("time_start", time_start);
        intent.putExtra("time_end", time_end);
        startActivity(intent);
    }


    private void initXRecyclerView() {
        // Each Fee row shows the pay way name, the b2c rate with "%" appended and the charge fee
        // to two decimals.
        adapter = new CommonAdapter<Fee>(this, R.layout.item_fee_amount, fees) {
            @Override
            protected void convert(RecyclerViewHolder holder, final Fee traderecord, final int position) {
                holder.setText(R.id.tvName, traderecord.getPayway_name());
                holder.setText(R.id.tv_fee_rate, traderecord.getB2c_fee_rate() + "%");
                holder.setText(R.id.tv_amount, StringUtil2.formatNumber(traderecord.getChargeFee(), "#0.00元"));

            }
        };

        rv_fee.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_fee.setAdapter(adapter);
    }


    private void getDailyFeeByPayway() {
        DailyFeeRequest req = new DailyFeeRequest();

        time_start = DateUtils.parseToMillis(startTime, "yyyy-MM-dd HH:mm:ss");
        // Adding one second makes the end the first instant after the window, e.g. 22:59:59
        // becomes 23:00:00.
        time_end = DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm:ss") + 1000;
        req.setTime_start(time_start);
        req.setTime_end(time_end);

        MerchantRepository.newInstance().fetchDailyFee(GsonUtil.toJson3(req), new BaseObserver<DailyFeeByPayway>() {
            @Override
            protected void onResponse(DailyFeeByPayway dailyFeeByPayway) {
                // A null response or a null pay way list leaves every label unchanged and shows no
                // toast.
                if (dailyFeeByPayway != null && dailyFeeByPayway.getPayway() != null) {
                    tv_receive_pay_count.setText("(" + dailyFeeByPayway.getTotalCount() + "笔)");
                    tv_receive_pay.setText(StringUtil2.formatNumber(dailyFeeByPayway.getTotalIncome(), "#0.00元"));

                    // A positive commission gets a literal minus in the pattern so it reads as a
                    // deduction. Zero or negative values use the plain pattern.
                    if (Double.parseDouble(dailyFeeByPayway.getTotalCommision()) > 0) {
                        fee_amount.setRightText(StringUtil2.formatNumber(dailyFeeByPayway.getTotalCommision(), "-#0.00元"));
                    } else {
                        fee_amount.setRightText(StringUtil2.formatNumber(dailyFeeByPayway.getTotalCommision(), "#0.00元"));
                    }
                    // Appends without clearing. The one retry runs only after a failure, so a
                    // second response is never added on top of a first.
                    fees.addAll(dailyFeeByPayway.getPayway());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                if (e instanceof ApiException) {
                    int code = ((ApiException) e).getCode();
                    // this error code triggers one retry of the request
                    if (code == 50303 && !feeRetried) {
                        feeRetried = true;
                        // Recomputes the same window from startTime/endTime and sends the request
                        // again.
                        getDailyFeeByPayway();
                    } else {
                        // Other API codes, and a 50303 once the retry is used up, show the server
                        // message.
                        ToastUtil.toast(mActivity, errorMsg);
                    }
                } else {
                    ToastUtil.toast(mActivity, errorMsg);
                }
            }
        });
    }


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_settle_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

    }
}
