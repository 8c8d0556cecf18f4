/*
 * Payment query screen. It shows the merchant's settlement cycle and bank channel from a stored
 * settlement code, and lists settlement records fetched in date windows. initData fills the header
 * from preferences and loads the first window at offset 0. Scrolling to the end calls onLoadMore,
 * which asks for the next window while page is below totalPage, and each response recomputes
 * totalPage from the record count. Records are appended to settleDetails, the list the adapter
 * shows, and tapping one opens SettleDetailActivity with that record and the settlement code.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.entity.request.FindSettleList;
import com.quadaren.smartpay.entity.response.ResponseList;
import com.quadaren.smartpay.entity.response.SettleDetail;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brisatix.upay.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 支付查询
 */
public class PayQueryActivity extends HemaBindActivity {

    @BindView(R.id.ll_pay_detail)
    LinearLayout ll_pay_detail;
    @BindView(R.id.settlement_cycle)
    TextView settlement_cycle;
    @BindView(R.id.pay_mechanism)
    TextView pay_mechanism;
    @BindView(R.id.rv_settle)
    XRecyclerView rv_settle;


    /**
     * Sets both the request's page size and the number of days each window covers.
     */
    private static int PAGE_SIZE = 10;
    private CommonAdapter<SettleDetail> adapter;
    /**
     * Settlement code used for the header texts and passed on to the detail screen.
     */
    private int settle_mechanism;
    private boolean clearingRetried, settleListRetried;
    /**
     * page is the last window requested, counted from 1; totalPage starts at 1, so no load-more
     * request is made before the first response.
     */
    private int page = 1, totalPage = 1;
    private List<SettleDetail> settleDetails = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {
        //标题
        navigationBar.setTitleText(R.string.pay_query);
        // The question icon and the detail panel alternate: the icon is shown only while the panel
        // is closed, so it starts hidden.
        navigationBar.setRightIconVisibility(View.GONE);
        navigationBar.setRightIcon(R.drawable.icon_question);
        initXRecyclerView();

        // Reads the stored settlement code so the header fills without a network request.
        settle_mechanism = settingsPreferences.getSettleMechanism(0);
        settlement_cycle.setText(CommonConstants.settlementTimeRangeFromCode(settle_mechanism));
        pay_mechanism.setText(CommonConstants.bankChannelNameFromCode(settle_mechanism));
        getSettleList(0);
    }

    @Override
    protected int initLayout(Bundle bundle) {
        return R.layout.activity_pay_query;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getIvRight(), "src", R.drawable.icon_question);
    }

    @Override
    @OnClick(value = {R.id.iv_close})
    protected void widgetClick(View v) {
        if (v.getId() == R.id.iv_close) {
            navigationBar.setRightIconVisibility(View.VISIBLE);
            // Closing the panel brings the icon back before the shrink animation starts, and the
            // panel is hidden only when the animation ends.
            startScaleInAnimation();
        }
    }

    @Override
    public void onRightClick() {
        // Opening the panel hides the icon, then shows the panel with the scale-out animation.
        navigationBar.setRightIconVisibility(View.GONE);
        ll_pay_detail.setVisibility(View.VISIBLE);
        ll_pay_detail.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.scale_out));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }

    }

    /**
     * 缩退动画
     */
    private void startScaleInAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end of the animation keeps the panel visible while it shrinks.
                ll_pay_detail.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ll_pay_detail.startAnimation(anim);
    }

    /**
     * 初始化结算列表
     */
    private void initXRecyclerView() {
        adapter = new CommonAdapter<SettleDetail>(this, R.layout.item_settle,
                settleDetails) {
            @Override
            protected void convert(RecyclerViewHolder holder, SettleDetail settleDetail, int position) {
                // The date row shows the next business day followed by its weekday from DateUtils.
                holder.setText(R.id.tv_date,settleDetail.getNext_business_day()+"周"+DateUtils.getWeekDay(settleDetail.getNext_business_day()));
                holder.setText(R.id.tv_amount, StringUtil2.formatDecimal(settleDetail.getAmount(), "%.2f元"));
                LinearLayout.LayoutParams paramsDivider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // When position equals the list size the divider spans the full width; every other
                // row gets a 10dp inset on each side.
                if(position == settleDetails.size()){
                    paramsDivider.setMargins(0,0,0,0);
                } else{
                    paramsDivider.setMargins(DensityUtil.dp2px(10, mActivity),0,DensityUtil.dp2px(10, mActivity),0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(paramsDivider);
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener's position is reduced by one before it indexes the adapter's data
                // list.
                SettleDetail settleDetail = adapter.getDatas().get(position - 1);
                Intent intent = new Intent(mActivity,SettleDetailActivity.class);
                intent.putExtra("settleDetail",settleDetail);
                intent.putExtra("settle_mechanism",settle_mechanism);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv_settle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_settle.setAdapter(adapter);
        // Pull-to-refresh is off, so only load-more triggers requests, and onRefresh does nothing.
        rv_settle.setPullRefreshEnabled(false);
        rv_settle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page limits how many loads happen and sets the request offset, one date window
                // of PAGE_SIZE days per page.
                if (page < totalPage){
                    page++;
                    getSettleList((page - 1) * PAGE_SIZE);
                } else {
                    rv_settle.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches the settlement code from the server and updates the header and settle_mechanism; on
     * 50303 it retries once, and other API errors show the server message.
     */
    private void getClearingOrganization() {
        showDialog();
        MerchantRepository.newInstance().fetchCount(new BaseObserver<Integer>() {
            @Override
            protected void onResponse(Integer data) {
                settle_mechanism = data;
                settlement_cycle.setText(CommonConstants.settlementTimeRangeFromCode(data));
                pay_mechanism.setText(CommonConstants.bankChannelNameFromCode(data));
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                if (e instanceof ApiException){
                    if (((ApiException) e).getCode() == 50303 && !clearingRetried) {
                        clearingRetried = true;
                        getClearingOrganization();
                    } else ToastUtil.toast(mActivity, errorMessage);
                }
            }
        });
    }

    private void getSettleList(int page_index) {
        FindSettleList request = new FindSettleList();
        // Each request asks for PAGE_SIZE records over a window of PAGE_SIZE days.
        request.setPage_size(PAGE_SIZE);
        // The offset shifts the window by whole pages of days. With offset 0 the
        // arguments are 9 and -1, and with offset 10 they are 19 and 9.
        request.setDate_start(DateUtils.getDateBefore(PAGE_SIZE - 1 + page_index, "yyyy-MM-dd"));
        request.setDate_end(DateUtils.getDateBefore(-1 + page_index, "yyyy-MM-dd"));
        MerchantRepository.newInstance().fetchSettleDetails(GsonUtil.toJson3(request),
                new BaseObserver<ResponseList<SettleDetail>>(){
                    @Override
                    protected void onResponse(ResponseList<SettleDetail> data) {
                        dismissDialog();
                        // totalPage is the record count rounded up to whole pages: a count of 25
                        // gives 2 with a remainder, so 3; a count of 20 gives exactly 2. A null or
                        // empty result leaves the list and totalPage unchanged.
                        if (data != null && data.getCount() > 0) {
                            if (data.getCount() % PAGE_SIZE == 0){
                                totalPage = data.getCount() / PAGE_SIZE;
                            } else {
                                totalPage = data.getCount() / PAGE_SIZE + 1;
                            }

                            // Records are appended, never replaced, so later windows extend the
                            // list below earlier ones.
                            settleDetails.addAll(data.getRecords());
                            adapter.notifyDataSetChanged();
                        }
                        // loadMoreComplete() runs on every completion path, whether the result was
                        // data, empty or a failure.
                        rv_settle.loadMoreComplete();
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMessage) {
                        dismissDialog();
                        if (e instanceof ApiException){
                            if (((ApiException) e).getCode() == 50303 && !settleListRetried) {
                                // Code 50303 retries once, with the same offset.
                                settleListRetried = true;
                                getSettleList(page_index);
                                // The retry returns before the rollback below, so page keeps its
                                // value for the repeated request.
                                rv_settle.loadMoreComplete();
                                return;
                            } else ToastUtil.toast(mActivity, errorMessage);
                        } else ToastUtil.toast(mActivity, errorMessage);
                        // After a failed load-more, page steps back, so the next scroll asks for
                        // the same window again. Example: a failure at page 3 sets page to 2, and
                        // the next onLoadMore raises it to 3 and requests offset 20 again.
                        if (page > 1) {
                            --page;
                        }
                        rv_settle.loadMoreComplete();
                    }
                });
    }
}
