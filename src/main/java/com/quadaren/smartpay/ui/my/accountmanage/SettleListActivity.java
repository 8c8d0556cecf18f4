/*
 * Lists the trades inside a millisecond window received from SettleDetailActivity, ten at a time,
 * in an XRecyclerView that allows only load-more. initData sets up the adapter, then requests the
 * first page for the full window. Each later page reuses the start and uses the ctime of the last
 * loaded record as the new end. Responses append to tradeRecords, which the adapter displays.
 * Every response or failure ends the loading state. isLoadMore turns false once an empty page
 * comes back after some records have loaded.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.CollectionUtils;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettleListActivity extends BaseActivity {

    @BindView(R.id.rv_settle)
    XRecyclerView rv_settle;

    /**
     * Page size in the request. onLoadMore also uses it to decide whether the last page was full.
     */
    private static int PAGE_SIZE = 10;
    private CommonAdapter<TradeRecordEntity> adapter;

    private long time_start;
    private long time_end;

    private List<TradeRecordEntity> tradeRecords = new ArrayList<>();
    /**
     * Turns false, and stays false, once a request returns no rows after at least one row has
     * loaded.
     */
    private boolean isLoadMore = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.settle_detail);

        initXRecyclerView();

        // Missing extras give 0 for both bounds.
        time_start = getIntent().getLongExtra("time_start", 0);
        time_end = getIntent().getLongExtra("time_end", 0);

        getTransactionRecords(time_start, time_end);

    }

    @Override
    protected void widgetClick(View v) {

    }


    private void initXRecyclerView() {
        adapter = new CommonAdapter<TradeRecordEntity>(this, R.layout.item_settle_detail, tradeRecords) {
            @Override
            protected void convert(RecyclerViewHolder holder, final TradeRecordEntity traderecord, final int position) {

                holder.setImageResource(R.id.iv_pay_way, AppConstants.PAY_TYPE_ICONS.get(traderecord.getPayway()));
                // Net amount is original minus fee, e.g. 10000 − 60 = 9940, passed to formatCents
                // as a long.
                long expectArrival = traderecord.getOriginal_amount() - traderecord.getFee();
                // Type 11 flips the signs: the amount and net show as negative, the fee as
                // positive, and a type name from TRADE_TYPE_NAMES is shown. Other types leave the
                // type label empty.
                if (traderecord.getType() == 11) {
                    holder.setText(R.id.tv_receive_pay, StringUtil2.formatCents(traderecord.getOriginal_amount(), "-%.2f元"));
                    holder.setText(R.id.tv_fee_amount, StringUtil2.formatCents(traderecord.getFee(), "%.2f元"));
                    holder.setText(R.id.tv_expect_arrival, StringUtil2.formatCents(expectArrival, "-%.2f元"));
                    holder.setText(R.id.tv_trade_type, getString(AppConstants.TRADE_TYPE_NAMES.get(traderecord.getType())));

                } else {
                    holder.setText(R.id.tv_receive_pay, StringUtil2.formatCents(traderecord.getOriginal_amount(), "%.2f元"));
                    holder.setText(R.id.tv_fee_amount, StringUtil2.formatCents(traderecord.getFee(), "-%.2f元"));
                    holder.setText(R.id.tv_expect_arrival, StringUtil2.formatCents(expectArrival, "%.2f元"));
                    holder.setText(R.id.tv_trade_type, "");

                }
                holder.setText(R.id.tv_date, DateUtils.formatDate(traderecord.getCtime(), "HH:mm:ss"));
                holder.setText(R.id.tv_rate, traderecord.getFee_rate() + "%");

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (position == tradeRecords.size()) {
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    // 10dp is converted to pixels for left and right insets.
                    lp.setMargins(DensityUtil.dp2px(10, mActivity), 0, DensityUtil.dp2px(10, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(lp);
            }
        };
        rv_settle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_settle.setAdapter(adapter);
        // Only the load-more gesture starts requests after the first page, so onRefresh is left
        // empty.
        rv_settle.setPullRefreshEnabled(false);

        rv_settle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // a full last page means more records may exist before the oldest one loaded
                if (isLoadMore && !tradeRecords.isEmpty() && tradeRecords.size() % PAGE_SIZE == 0) {
                    // Example: 20 loaded rows gives 20 % 10 == 0, so the next page ends at the
                    // 20th row's ctime. With 13 rows the else branch runs and nothing is fetched.
                    TradeRecordEntity entity = tradeRecords.get(tradeRecords.size() - 1);

                    getTransactionRecords(time_start, entity.getCtime());
                } else {
                    // Every path that finishes a load attempt calls loadMoreComplete(): no more
                    // pages, success, empty page or failure.
                    rv_settle.loadMoreComplete();
                }
            }
        });
    }

    private void getTransactionRecords(long dateStart, long dateEnd) {

        TradeRecordRequest req = new TradeRecordRequest();
        req.setPage_size(PAGE_SIZE);
        req.setDate_start(dateStart);
        req.setDate_end(dateEnd);
        // Pay way and status filters are the constant lists, each joined into a single request
        // value.
        req.setPayways(CollectionUtils.join(Arrays.asList(CommonConstants.channelIdList)));
        req.setStatus_type_combines(CollectionUtils.join(Arrays.asList(CommonConstants.bankTypeCodes)));


        TradeRepository.getInstance().queryTradeList(ReflectUtils.toMap(req), new BaseObserver<ArrayList<TradeRecordEntity>>() {
            @Override
            protected void onResponse(ArrayList<TradeRecordEntity> tradeRecordEntityList) {
                if (tradeRecordEntityList != null && !tradeRecordEntityList.isEmpty()) {

                    tradeRecords.addAll(tradeRecordEntityList);

                    adapter.notifyDataSetChanged();

                } else {
                    // An empty first page leaves isLoadMore true, but onLoadMore still fetches
                    // nothing while tradeRecords is empty.
                    if (!tradeRecords.isEmpty()) {
                        isLoadMore = false;
                    }

                }
                rv_settle.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Failures end the spinner and show no message. isLoadMore is kept, so the next
                // scroll tries again.
                rv_settle.loadMoreComplete();
            }
        });
    }


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_settle_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

    }

}
