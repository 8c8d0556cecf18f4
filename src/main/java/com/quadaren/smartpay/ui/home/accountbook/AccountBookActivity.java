/*
 * Shows a merchant's account book: today's totals at the top, and below them an expandable list in
 * which each group is one business day's sum and each child is one trade of that day. Loading runs
 * as a chain. getStores may first settle the store count and store filter. Then
 * getMerchantTradeSummary loads today's totals and getDailyMerchantTradeSums loads a range of
 * days, whose first result makes getTransactionRecords load group 0 and expand it. lstTradeSum,
 * lstTradeRecord and lstMoreData are parallel per-day lists shared by reference with
 * MyExpandableAdapter. Scrolling to the bottom appends older days, and a footer in a day's last
 * row appends more trades of that day.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import com.quadaren.smartpay.ViewFinder;
import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.javassist.Bus;
import com.quadaren.service.base.event.Event;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.smartpay.Permission2;
import com.quadaren.smartpay.PermissionLoader;
import com.quadaren.smartpay.AccountBookBinding;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.request.TradeSumsRequest;
import com.quadaren.smartpay.entity2.response.MerchantTradeSummaryEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.entity2.response.TradeSumEntity;
import com.quadaren.smartpay.event.AccountBookEvent;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.widget.ObservableScrollView;
import com.quadaren.smartpay.widget.dialog.permission.PermissionDialog;
import com.quadaren.smartpay.Route;
import com.brisatix.upay.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本
 */
@Route(path = "/accountbook/main")
public class AccountBookActivity extends HemaBindActivity<AccountBookBinding> implements Event {

    /**
     * Number of days requested per daily-sum call; loadMore also steps back by this many days from
     * the last loaded date.
     */
    private static int DAY_NUM = 10;//加载前多少天

    /**
     * Page size of each trade-list request; getChildView treats a record count that is a multiple
     * of this value as a sign that more trades may exist.
     */
    private static int DAY_TRADE_NUM = 10;//每天加载多少笔交易记录

    private String store_name = "";

    /**
     * Store filter that is added to a request only when not blank; getStores sets it to null when
     * there are several stores, so the requests cover all of them.
     */
    private String store_id;

    /**
     * Together with date_start, this is the first page's date range; it is computed once in
     * initData and reused by every refresh, so a full reset always starts again from that page.
     */
    private String date_end;

    private String date_start;

    /**
     * Store count, first read from preferences and then overwritten by getStores; a value above
     * one enables the store picker in onTitleClick and the all-stores title.
     */
    private int store_num;

    /**
     * One entry per loaded day, in the order the server returned them. Index i here, in
     * lstTradeRecord and in lstMoreData refers to the same day group, so the three lists grow and
     * shrink together.
     */
    private List<TradeSumEntity> lstTradeSum = new ArrayList<>();//收款日统计

    /**
     * Trades of each day group. An empty list means the day is not loaded yet; a single null entry
     * marks a day without trades, which the adapter draws as the no-data row.
     */
    private List<List<TradeRecordEntity>> lstTradeRecord = new ArrayList<>();//交易记录列表

    /**
     * Whether a day group may still have more trades. It is set to false when a load-more reply
     * comes back empty for a day that already has rows, and that hides the day's footer.
     */
    private List<Boolean> lstMoreData = new ArrayList<>();//该天是否还有更多交易记录

    private MyExpandableAdapter myExpandableAdapter;

    /**
     * Offset in days added to both ends of the initial date range in initData.
     */
    private int day = 0;

    private Animation animation_refresh;

    /**
     * Today's totals from getMerchantTradeSummary. While this is non-null, group 0 shows these
     * totals instead of its daily sum; a failed request resets it to null.
     */
    private MerchantTradeSummaryEntity merchantTradeSummary;

    /**
     * True until the first trade page after a load or reload has been applied. While it is set, a
     * daily-sum reply triggers the load of group 0, and a trade reply expands group 0 instead of
     * only notifying the adapter.
     */
    private boolean isFirst = true;

    /**
     * Guards the refresh button. widgetClick sets it to false, and the request callbacks that end
     * the chain set it back to true, which also stops the icon's repeated spin.
     */
    private boolean isRefreshFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers under event id 0, the same id as the @Bus(0) handler and the case in call;
        // onDestroy unregisters that id.
        OkBus.getInstance().register(0, this, -1);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_book;
    }

    @Override
    protected void initData(Bundle bundle) {
        navigationBar.setRightText(R.string.screen);

        // The bottom footer starts visible; getDailyMerchantTradeSums hides it when a date range
        // returns no days.
        mViewBinding.footerListView.setVisibility(View.VISIBLE);
        mViewBinding.footerMsg.setText(R.string.pull_load_more);

        // The two offsets are DAY_NUM + day - 1 and day - 1, so they always differ by DAY_NUM;
        // with DAY_NUM 10 and day 0 they are 9 and -1.
        date_start = DateUtils.getDateBefore(DAY_NUM + day - 1, "yyyy-MM-dd");
        date_end = DateUtils.getDateBefore(day - 1, "yyyy-MM-dd");
        store_num = settingsPreferences.getLoginStoreNum();

        // With several stores the screen starts in all-stores mode with no store id and loads at
        // once. A single store takes its name and id from the session. A manager-center session
        // first asks getStores for the real store count, and getStores then starts the same two
        // loads.
        if (store_num > 1) {
            navigationBar.setCenterIconVisibility(View.VISIBLE);
            navigationBar.setTitleText(R.string.all_store);
            getMerchantTradeSummary();
            getDailyMerchantTradeSums(date_start, date_end);
        } else {
            store_name = sessionEntity.getStore_name();
            store_id = sessionEntity.getStore_id();
            if (StringUtil2.isBlank(store_name)) {
                navigationBar.setTitleText(R.string.merchant_account_book);
            } else {
                navigationBar.setTitleText(store_name);
            }
            if (sessionEntity.isManagerCenter()) {
                getStores();
            } else {
                getMerchantTradeSummary();
                getDailyMerchantTradeSums(date_start, date_end);
            }
        }
        mViewBinding.scrollView.setListViewFooter(mViewBinding.progressBar, mViewBinding.footerMsg);
        mViewBinding.scrollView.setScrollViewLoadMore(new ObservableScrollView.ScrollViewLoadMore() {
            @Override
            public void loadMore() {
                mViewBinding.scrollView.isLoadingComplite();
                // Nothing happens until at least one day has loaded, because the next range is
                // derived from the last loaded date.
                if (lstTradeSum.size() > 0) {
                    // The next range covers the DAY_NUM days before the last loaded business date,
                    // computed via addDays.
                    String dateString = lstTradeSum.get(lstTradeSum.size() - 1).getBusiness_date();
                    // Example: if the last loaded date is D, the request covers D-10 through D-1.
                    // The reply is appended, so the next scroll continues from the new last date,
                    // with no gap and no overlap.
                    String startDate = DateUtils.addDays(dateString, -DAY_NUM, "yyyy-MM-dd");
                    String endDate = DateUtils.addDays(dateString, -1, "yyyy-MM-dd");
                    getDailyMerchantTradeSums(startDate, endDate);
                }
            }
        });
        // The adapter keeps references to these same three lists, so changing the lists and then
        // calling notifyDataSetChanged is what updates the view.
        myExpandableAdapter = new MyExpandableAdapter(mActivity, lstTradeSum, lstTradeRecord);
        mViewBinding.expandableListView.setAdapter(myExpandableAdapter);

        mViewBinding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView elv, View v, int pos, long id) {
                // Only a group that is about to expand reloads its trades, from scratch, over the
                // whole business day from the parsed date to its end. Returning false lets the
                // list do the expand or collapse itself.
                if (!elv.isGroupExpanded(pos)) {
                    lstTradeRecord.get(pos).clear();//判断当前点击时折叠的时候才清除数据
                    lstMoreData.set(pos, true);
                    long start = DateUtils.parseToMillis(lstTradeSum.get(pos).getBusiness_date(), "yyyy-MM-dd");
                    long end = DateUtils.endOfDay(start);
                    getTransactionRecords(pos, start, end);
                }
                return false;
            }
        });
        mViewBinding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView elv, View v, int groupPosition, int childPosition, long id) {
                TradeRecordEntity tradeRecordEntity = lstTradeRecord.get(groupPosition).get(childPosition);
                // A null record is the no-data placeholder, so the click is consumed without
                // navigating anywhere.
                if (tradeRecordEntity == null) return true;

                // Only types 30 and 11 open a detail page, each receiving the record as a
                // parcelable; any other type is consumed and nothing opens.
                switch (tradeRecordEntity.getType()) {
                    case 30://收款
                        Bundle bundle30 = new Bundle();
                        bundle30.putParcelable("tradeRecordEntity", tradeRecordEntity);
                        routerManager.navigationNative("/accountbook/payDetail", bundle30);
                        break;
                    case 11://退款
                        Bundle bundle11 = new Bundle();
                        bundle11.putParcelable("tradeRecordEntity", tradeRecordEntity);
                        routerManager.navigationNative("/accountbook/refundDetail", bundle11);
                        break;
                }
                return true;
            }
        });

        // Each total text may be at most half the screen width minus 40dp. For example, on a 1080
        // px screen where 40dp is 120 px, the limit is 540 - 120 = 420 px.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int maxWidth = screenWidth / 2 - DensityUtil.dp2px(40.0F, this);
        mViewBinding.amountText.setMaxWidth(maxWidth);
        mViewBinding.countText.setMaxWidth(maxWidth);

        if (settingsPreferences.isAutoStartFirst(true)) {
            //显示权限管理弹窗
            showPermissionDialog();
        }
    }

    @Override
    public void onTitleClick() {
        // The store picker opens only when there is more than one store; its choice comes back in
        // onActivityResult under request code 9010.
        if (store_num > 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("store_request_code", 1);
            routerManager.navigationNative("/store/select", bundle, mActivity, 9010);
        }
    }

    @Override
    public void onRightClick() {
        // Passes the current store filter, which is null in all-stores mode.
        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        bundle.putInt("screen_request_code", 0);
        routerManager.navigationNative("/accountbook/screen", bundle, mActivity, 908);
    }

    @Override
    @OnClick({R.id.iv_account_refresh})
    protected void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_account_refresh:
                // Taps are ignored while a refresh is still running.
                if (isRefreshFinish) {
                    isRefreshFinish = false;
                    // The animation is loaded only once. Its end listener restarts it while
                    // isRefreshFinish is false, so the icon keeps spinning until a request
                    // callback ends the refresh.
                    if (animation_refresh == null) {
                        animation_refresh = AnimationUtils.loadAnimation(this, R.anim.rotation_refresh);
                        animation_refresh.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animation.cancel();
                                if (!isRefreshFinish) {
                                    mViewBinding.refreshIcon.startAnimation(animation_refresh);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    mViewBinding.refreshIcon.startAnimation(animation_refresh);
                    // If no day has loaded yet, the initial load from initData is repeated.
                    // Otherwise a soft refresh reloads only today's totals and group 0's trades.
                    if (lstTradeRecord.isEmpty()) {
                        if (store_num > 1) {
                            getMerchantTradeSummary();
                            getDailyMerchantTradeSums(date_start, date_end);
                        } else if (sessionEntity.isManagerCenter()) {
                            getStores();
                        } else {
                            getMerchantTradeSummary();
                            getDailyMerchantTradeSums(date_start, date_end);
                        }
                    } else {
                        refreshExpandableListView(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent leaves the current store unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 9010:
                store_name = data.getStringExtra("store_name");
                store_id = data.getStringExtra("store_id");
                navigationBar.setTitleText(store_name);
                // A new store makes every loaded day invalid, so a full reset that empties the
                // lists is requested.
                refreshExpandableListView(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示权限管理弹窗
     */
    public void showPermissionDialog() {
        // The dialog is shown only when the loader returns a non-empty list.
        List<Permission2> permissionList = PermissionLoader.loadPermissions((Context) this);
        if (permissionList != null && permissionList.size() > 0) {
            PermissionDialog permissionDialog = new PermissionDialog(this, permissionList);
            permissionDialog.show();
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    /**
     * 当商户的门店数为0，且总门店数也为0时，则说明该用户还没有门店
     */
    private void getStores() {
        // Only the total and the first result are read, so a single page of one item is enough.
        StoresRequest storesRequest = new StoresRequest();
        storesRequest.setPage(1);
        storesRequest.setPage_size(1);
        StoreManager.getInstance().listStores(ReflectUtils.toMap(storesRequest),
                new BaseObserver<ResponseList<StoreEntity>>() {
                    @Override
                    protected void onResponse(ResponseList<StoreEntity> stores) {
                        if (stores != null) {
                            // When the stored store count is 0 and the server reports exactly one
                            // store, that store's id, name and user id are written into the
                            // session.
                            if (settingsPreferences.getStoreNum() == 0 && stores.getTotal() == 1) {
                                sessionEntity.setStore_id(stores.getResults().get(0).getId());
                                sessionEntity.setStore_name(stores.getResults().get(0).getName());
                                sessionEntity.setUser_id(stores.getResults().get(0).getUser_id());
                            }
                            // The server total replaces the local count and both preference
                            // counts.
                            store_num = stores.getTotal();
                            settingsPreferences.setLoginStoreNum(stores.getTotal());
                            settingsPreferences.setStoreNum(stores.getTotal());

                            // With no store there is nothing to load, so the refresh ends here.
                            if (store_num == 0) {
                                isRefreshFinish = true;
                                return;
                            }
                            if (store_num > 1) {
                                navigationBar.setCenterIconVisibility(View.VISIBLE);
                                navigationBar.setTitleText(R.string.all_store);
                                // Clearing the id makes the later requests leave out the store
                                // filter.
                                store_id = null;
                            } else {//使用唯一一家门店的名称以及id
                                store_name = stores.getResults().get(0).getName();
                                store_id = stores.getResults().get(0).getId();
                                settingsPreferences.setStoreName(store_name);
                                settingsPreferences.setStoreId(store_id);
                                navigationBar.setTitleText(store_name);
                            }

                            // The data loads start only after the store is settled, so they use
                            // the filter set just above.
                            getMerchantTradeSummary();
                            getDailyMerchantTradeSums(date_start, date_end);
                        } else {
                            isRefreshFinish = true;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String error) {
                        isRefreshFinish = true;
                    }
                });
    }

    /**
     * 刷新账本数据
     */
    @Bus(0)
    public void onEvent(AccountBookEvent accountBookEvent) {
        appManager.backTo(this);

        // A soft refresh: today's totals and group 0's trades are reloaded, and the days already
        // loaded stay in the list.
        refreshExpandableListView(false);
    }

    /**
     * 刷新ExpandableListView
     *
     * @param isSwitch 商户切换参数flag(则应请求全部数据)
     */
    private void refreshExpandableListView(boolean isSwitch) {
        // Resetting the flag makes the next trade reply expand group 0 again instead of only
        // notifying the adapter.
        isFirst = true;
        //收起展开列表项
        for (int i = 0; i < lstTradeRecord.size(); i++) {
            // Every expanded group is collapsed first, so no stale child rows show while the data
            // changes.
            boolean isGroupExpanded = mViewBinding.expandableListView.isGroupExpanded(i);
            if (isGroupExpanded) {
                mViewBinding.expandableListView.collapseGroup(i);
            }
        }
        // Jumps back to the top of both the list and the scroll view around it.
        mViewBinding.expandableListView.requestFocusFromTouch();
        mViewBinding.expandableListView.setSelection(0);
        mViewBinding.scrollView.scrollTo(0, 0);

        // Today's totals are reloaded in both modes; only the handling of the day lists differs.
        getMerchantTradeSummary();
        if (isSwitch) {
            // Full reset: all three parallel lists are emptied together so their sizes stay equal,
            // and the adapter is told before the first date range is fetched again. Days that were
            // added by scrolling are dropped.
            lstTradeSum.clear();
            lstTradeRecord.clear();
            lstMoreData.clear();
            myExpandableAdapter.notifyDataSetChanged();
            getDailyMerchantTradeSums(date_start, date_end);
        } else {
            // A soft refresh leaves the daily sums as they are and reloads only group 0's trades.
            // Group 0's total is refreshed through merchantTradeSummary, which getGroupView
            // prefers at position 0.
            if (lstTradeRecord.isEmpty()) {
                getDailyMerchantTradeSums(date_start, date_end);
            } else {
                lstTradeRecord.get(0).clear();
                lstMoreData.set(0, true);
                long start = DateUtils.parseToMillis(lstTradeSum.get(0).getBusiness_date(), "yyyy-MM-dd");
                long end = DateUtils.endOfDay(start);
                getTransactionRecords(0, start, end);
            }
        }
    }

    /**
     * 查询当日汇总交易数据
     */
    private void getMerchantTradeSummary() {
        // The range runs from the start to the end of the current day, in milliseconds.
        TradeRecordRequest tradeRecordRequest = new TradeRecordRequest()
                .setDate_start(DateUtils.startOfDay(System.currentTimeMillis()))
                .setDate_end(DateUtils.endOfDay(System.currentTimeMillis()));
        if (StringUtil2.isNotBlank(store_id)) {
            tradeRecordRequest.setStore_id(store_id);
        }

        // The progress dialog opened here is closed by the callbacks of getDailyMerchantTradeSums
        // and getTransactionRecords; this request's own callbacks do not close it.
        showDialog();
        TradeRepository.getInstance().queryTradeSummary(ReflectUtils.toMap(tradeRecordRequest),
                new BaseObserver<MerchantTradeSummaryEntity>() {
                    @Override
                    protected void onResponse(MerchantTradeSummaryEntity merchantTradeSummary) {
                        if (merchantTradeSummary != null) {
                            AccountBookActivity.this.merchantTradeSummary = merchantTradeSummary;
                            TextViewUtil.setTextShrinkToFit(mViewBinding.amountText, StringUtil2.formatCents(merchantTradeSummary.getFee()));
                            // The count takes the text size that shrink-to-fit chose for the
                            // amount, so both totals are drawn at the same size.
                            mViewBinding.countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBinding.amountText.getTextSize());
                            mViewBinding.countText.setText("" + merchantTradeSummary.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String error) {
                        // On failure the totals are blanked and the adapter is refreshed, so group
                        // 0 falls back to its own daily sum.
                        AccountBookActivity.this.merchantTradeSummary = null;
                        mViewBinding.amountText.setText("");
                        mViewBinding.countText.setText("");
                        myExpandableAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 按收款日统计交易数据
     *
     * @param startDate 起始日期(含)
     * @param endDate   结束日期(含)
     */
    private void getDailyMerchantTradeSums(String startDate, String endDate) {
        // Both callers pass the dates as yyyy-MM-dd strings.
        TradeSumsRequest tradeSumsRequest = new TradeSumsRequest();
        tradeSumsRequest.setBusiness_date_start(startDate);
        tradeSumsRequest.setBusiness_date_end(endDate);
        if (StringUtil2.isNotBlank(store_id)) {
            tradeSumsRequest.setStore_id(store_id);
        }
        TradeRepository.getInstance().queryDailySummary(ReflectUtils.toMap(tradeSumsRequest),
                new BaseObserver<List<TradeSumEntity>>() {
                    @Override
                    protected void onResponse(List<TradeSumEntity> merchantTradeSumsList) {
                        dismissDialog();
                        if (merchantTradeSumsList != null && !merchantTradeSumsList.isEmpty()) {
                            // New days are appended, each with one empty trade list and a true
                            // more-data flag, so the three lists keep the same length.
                            lstTradeSum.addAll(merchantTradeSumsList);
                            for (int i = 0; i < merchantTradeSumsList.size(); i++) {
                                lstTradeRecord.add(new ArrayList<TradeRecordEntity>());
                                lstMoreData.add(true);
                            }
                            myExpandableAdapter.notifyDataSetChanged();

                            // On the first page after a load or reload, group 0's trades are
                            // fetched at once; getTransactionRecords then expands the group.
                            if (isFirst) {
                                lstTradeRecord.get(0).clear();//判断当前点击时折叠的时候才清除数据
                                lstMoreData.set(0, true);
                                long start = DateUtils.parseToMillis(lstTradeSum.get(0).getBusiness_date(), "yyyy-MM-dd");
                                long end = DateUtils.endOfDay(start);
                                getTransactionRecords(0, start, end);
                            }
                        } else {
                            // A reply with no days hides the bottom footer and ends the refresh.
                            mViewBinding.footerListView.setVisibility(View.GONE);
                            isRefreshFinish = true;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String error) {
                        // The data already loaded stays as it was; only the dialog, the flag and
                        // the toast change.
                        dismissDialog();
                        isRefreshFinish = true;
                        ToastUtil2.show(R.string.get_trade_data_fail);
                    }
                });
    }

    /**
     * 查询交易流水 startDate至endDate(含)
     *
     * @param groupPosition 用于加载更多 判断点的哪一项 从而向哪一项添加数据
     * @param startDate     开始时间(含)
     * @param endDate       结束时间(含)
     */
    private void getTransactionRecords(final int groupPosition, final long startDate, final long endDate) {
        TradeRecordRequest tradeRecordRequest = new TradeRecordRequest();
        // Requests one page of DAY_TRADE_NUM records between the two millisecond bounds.
        tradeRecordRequest.setPage_size(DAY_TRADE_NUM);
        tradeRecordRequest.setDate_start(startDate);
        tradeRecordRequest.setDate_end(endDate);
        if (StringUtil2.isNotBlank(store_id)) {
            tradeRecordRequest.setStore_id(store_id);
        }
        TradeRepository.getInstance().queryTradeList(ReflectUtils.toMap(tradeRecordRequest),
                new BaseObserver<ArrayList<TradeRecordEntity>>() {
                    @Override
                    protected void onResponse(ArrayList<TradeRecordEntity> result) {
                        if (result != null && !result.isEmpty()) {
                            // Results are appended, so load-more pages extend the day's existing
                            // list.
                            lstTradeRecord.get(groupPosition).addAll(result);
                            // On the first page, expanding group 0 is enough to draw the new rows.
                            // Later pages need an explicit data-change notice.
                            if (isFirst) {
                                if (!mViewBinding.expandableListView.isGroupExpanded(0)) {
                                    mViewBinding.expandableListView.expandGroup(0);
                                }

                                isFirst = false;
                            } else {
                                myExpandableAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty reply for a day that has no rows adds a single null, which
                            // getChildType maps to the no-data row.
                            if (lstTradeRecord.get(groupPosition).isEmpty()) {//显示空数据
                                lstTradeRecord.get(groupPosition).add(null);

                                if (isFirst) {
                                    if (!mViewBinding.expandableListView.isGroupExpanded(0)) {
                                        mViewBinding.expandableListView.expandGroup(0);
                                    }

                                    isFirst = false;
                                } else {
                                    myExpandableAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty reply for a day that already has rows means the day has
                                // no more trades, and clearing the flag hides its footer.
                                lstMoreData.set(groupPosition, false);
                                ToastUtil2.show(R.string.no_more_data);
                            }
                        }
                        // The dialog and the refresh flag are reset on every reply, whether or not
                        // it brought data.
                        dismissDialog();
                        isRefreshFinish = true;
                    }

                    @Override
                    protected void onFailure(Throwable e, String error) {
                        dismissDialog();
                        isRefreshFinish = true;
                    }
                });
    }

    /**
     * ExpandableListView适配器
     */
    class MyExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * This is the same list object as lstTradeSum; the constructor keeps the reference and
         * does not copy it.
         */
        private List<TradeSumEntity> tradeSumEntities; //一级ListView的数据

        private List<List<TradeRecordEntity>> tradeRecordEntities;//二级内容的数据

        /**
         * Child view types must lie between 0 and getChildTypeCount() - 1 for view recycling; the
         * values 0 and 1 meet that.
         */
        private int TYPE_NO_DATA = 0; //数据为空的类型

        private int TYPE_TRADE_RECORD = 1; //有数据的类型

        private Context mContext;//上下文

        /**
         * 构造函数
         *
         * @param context        上下文
         * @param tradeSumEntity 一级ListView的数据
         * @param record         二级内容的数据
         */
        public MyExpandableAdapter(Context context,
                                   List<TradeSumEntity> tradeSumEntity,
                                   List<List<TradeRecordEntity>> record) {
            super();
            mContext = context;
            tradeSumEntities = tradeSumEntity;
            tradeRecordEntities = record;
        }

        /**
         * 父列表中项的个数
         */
        @Override
        public int getGroupCount() {
            return tradeSumEntities.size();
        }

        /**
         * 子列表中项的个数
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // A day with no loaded trades reports 0 children; the null placeholder counts as one
            // child.
            return tradeRecordEntities.get(groupPosition).size();
        }

        /**
         * 取出父列表某一项的数据
         */
        @Override
        public Object getGroup(int groupPosition) {
            return tradeSumEntities.get(groupPosition);
        }

        /**
         * 取出子列表中某一项的数据
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return tradeRecordEntities.get(groupPosition)
                    .get(childPosition);
        }

        /**
         * 父列表某一项的ID
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * 子列表某一项的ID
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * 父列表今后会不会因为数据的改变而改变
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * 得到父列表中每一项的显示视图
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new row gets a GroupHolder, which binds the row's views and stores itself as the
            // view's tag; recycled rows reuse that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlist_group, null);
                new GroupHolder(convertView);
            }
            GroupHolder holder = (GroupHolder) convertView.getTag();
            if (tradeSumEntities != null && tradeSumEntities.size() == 0) {
                return convertView;
            }
            TradeSumEntity tradeSumEntity = tradeSumEntities.get(groupPosition);
            if (isExpanded) {//展开的设置为上箭头
                holder.iv_arrow.setImageResource(R.drawable.ic_arrow_up);
            } else {//其他设置为下箭头
                holder.iv_arrow.setImageResource(R.drawable.ic_arrow_down);
            }

            // Position 0 is labelled today. When today's summary has loaded, the row shows that
            // summary's fee and count and returns early; otherwise it falls through to its own day
            // sum. Position 1 is labelled yesterday, and later rows show the business date.
            if (groupPosition == 0) {
                holder.tv_group_name.setText(R.string.today);
                if (merchantTradeSummary != null) {
                    String fee = UIUtils.centToString(merchantTradeSummary.getFee());
                    holder.tv_amount_count.setText("总计" + fee + "元 " + merchantTradeSummary.getCnt() + "笔");
                    return convertView;
                }
            } else if (groupPosition == 1) {
                holder.tv_group_name.setText(R.string.yesterday);
            } else {
                holder.tv_group_name.setText(tradeSumEntity.getBusiness_date());
            }
            // Amounts are kept in cents and converted for display with UIUtils.centToString.
            String fee = UIUtils.centToString(tradeSumEntity.getAmount());
            holder.tv_amount_count.setText("总计" + fee + "元 " + tradeSumEntity.getCount() + "笔");
            return convertView;
        }

        /**
         * 得到子列表中每一项的显示视图
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The type picks the layout: a trade row inflates the item layout with a ChildHolder,
            // and a placeholder row inflates the no-data layout with no holder. Because two types
            // are declared, a recycled convertView always comes from a row of the same type.
            int childType = getChildType(groupPosition, childPosition);
            if (convertView == null) {
                if (childType == TYPE_TRADE_RECORD) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlist_child_item, null);
                    new ChildHolder(convertView);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, null);
                }
            }
            if (childType == TYPE_TRADE_RECORD) {
                final ChildHolder holder = (ChildHolder) convertView.getTag();
                final TradeRecordEntity tradeRecordEntity = tradeRecordEntities.get(groupPosition).get(childPosition);

                //非成功状态的交易置灰显示
                if (tradeRecordEntity.getStatus() != 2000) {
                    // Both branches check the payway against PAY_TYPE_ICONS and use the entry for
                    // key 3 when the payway is missing.
                    if (AppConstants.PAY_TYPE_ICONS.containsKey(tradeRecordEntity.getPayway())) {
                        holder.iv_pay_way.setImageResource(AppConstants.PAY_TYPE_GRAY_ICONS.get(tradeRecordEntity.getPayway()));
                    } else {
                        holder.iv_pay_way.setImageResource(AppConstants.PAY_TYPE_GRAY_ICONS.get(3));//默认用通用的icon
                    }
                    // Colours and strike-through are set in both branches because rows are
                    // recycled and would otherwise keep an earlier record's look.
                    holder.tv_result.setTextColor(ContextCompat.getColor(mActivity, R.color.font_gray));
                    holder.tv_amount.setTextColor(ContextCompat.getColor(mActivity, R.color.font_gray));
                    holder.tv_amount.getPaint().setStrikeThruText(true);
                } else {
                    if (AppConstants.PAY_TYPE_ICONS.containsKey(tradeRecordEntity.getPayway())) {
                        holder.iv_pay_way.setImageResource(AppConstants.PAY_TYPE_ICONS.get(tradeRecordEntity.getPayway()));
                    } else {
                        holder.iv_pay_way.setImageResource(AppConstants.PAY_TYPE_ICONS.get(3));//默认用通用的icon
                    }
                    holder.tv_result.setTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
                    holder.tv_amount.setTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
                    holder.tv_amount.getPaint().setStrikeThruText(false);
                }
                // The result text is the type name followed by a status suffix.
                holder.tv_result.setText(AppConstants.TRADE_TYPE_NAMES.get(tradeRecordEntity.getType()));

                //根据内置状态码显示交易结果
                if (tradeRecordEntity.getType() == 11 && tradeRecordEntity.getStatus() == 2000) {
                    // A type-11 record with status 2000 gets the accept-success text. Other
                    // records get the mapped status name, or the fail text when the status has no
                    // mapping.
                    holder.tv_result.append(getString(R.string.accept_success));
                } else if (AppConstants.ORDER_STATUS_NAMES.get(tradeRecordEntity.getStatus()) != null) {
                    holder.tv_result.append(getString(AppConstants.ORDER_STATUS_NAMES.get(tradeRecordEntity.getStatus())));
                } else {
                    holder.tv_result.append(getString(R.string.fail));
                }
                // Only the time of day is shown, because the group row already names the day.
                holder.tv_date.setText(DateUtils.formatDate(tradeRecordEntity.getCtime(), "HH:mm:ss"));

                if (tradeRecordEntity.getType() == 11) {//退款
                    // Refunds get a leading minus sign in front of the amount.
                    holder.tv_amount.setText("-" + UIUtils.centToString(tradeRecordEntity.getOriginal_amount()) + "元");
                } else {
                    holder.tv_amount.setText(UIUtils.centToString(tradeRecordEntity.getOriginal_amount()) + "元");
                }

                // The dividers depend on position: the first row gets the top divider and the last
                // row the bottom one. A single row gets both and no inner divider, and it never
                // shows the load-more footer.
                if (childPosition == 0) {//第一条数据
                    holder.divider_line_top.setVisibility(View.VISIBLE);
                    holder.fundFooter.setVisibility(View.GONE);
                    if (getChildrenCount(groupPosition) == 1) //总共一条数据
                    {
                        holder.divider_line.setVisibility(View.GONE);
                        holder.divider_line_bottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.divider_line.setVisibility(View.VISIBLE);
                        holder.divider_line_bottom.setVisibility(View.GONE);
                    }
                } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                    //防止出现多个加载更多,同时,如果没有更多了，不显示加载更多按钮
                    //第一个条件是判断是否为10的整数倍，
                    //第二个条件如果没有更多数据不需要显示加载更多
                    if (getChildrenCount(groupPosition) % DAY_TRADE_NUM == 0 &&
                            lstMoreData.get(groupPosition)) {
                        // Example with DAY_TRADE_NUM 10: a day with 20 rows and the more-data flag
                        // true shows the footer. With 13 rows the last page was short, so the
                        // footer stays hidden.
                        holder.divider_line.setVisibility(View.VISIBLE);
                        holder.fundFooter.setVisibility(View.VISIBLE);
                    } else {
                        holder.divider_line.setVisibility(View.GONE);
                        holder.fundFooter.setVisibility(View.GONE);
                    }
                    holder.divider_line_top.setVisibility(View.GONE);
                    holder.divider_line_bottom.setVisibility(View.VISIBLE);
                } else {
                    holder.divider_line_top.setVisibility(View.GONE);
                    holder.divider_line.setVisibility(View.VISIBLE);
                    holder.fundFooter.setVisibility(View.GONE);
                    holder.divider_line_bottom.setVisibility(View.GONE);
                }
                // The listener is set again on every bind so that it captures this row's group
                // position.
                holder.fundFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int childCount = getChildrenCount(groupPosition);
                        // The next page is bounded by the last loaded record's creation time: it
                        // runs from the start of that record's day up to that time, and the
                        // results are appended to the same group.
                        TradeRecordEntity childTradeRecord = tradeRecordEntities.get(groupPosition).get(childCount - 1);
                        //上拉加载更多动态效果
                        holder.progressbar.setVisibility(View.VISIBLE);
                        holder.footerTv.setText(R.string.loading);
                        // The spinner and loading text are reset after 500 ms, whenever the
                        // request itself finishes.
                        holder.footerTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //去除底部加载按钮
                                holder.progressbar.setVisibility(View.GONE);
                                holder.footerTv.setText(R.string.click_load_more);
                            }
                        }, 500L);
                        getTransactionRecords(groupPosition,
                                DateUtils.startOfDay(childTradeRecord.getCtime()),
                                childTradeRecord.getCtime());
                    }
                });
            }
            return convertView;
        }

        /**
         * 子列表中的项是否是可选的
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * 子列表条目类型的数量
         */
        @Override
        public int getChildTypeCount() {
            // Two child types: TYPE_NO_DATA and TYPE_TRADE_RECORD.
            return 2;
        }

        /**
         * 返回每一个条目的类型标示
         */
        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // Both an empty day and a null entry map to TYPE_NO_DATA.
            List<TradeRecordEntity> lstTemp = tradeRecordEntities.get(groupPosition);
            if (lstTemp.isEmpty()) {
                return TYPE_NO_DATA;
            } else if (lstTemp.get(childPosition) == null) {
                return TYPE_NO_DATA;
            } else {
                return TYPE_TRADE_RECORD;
            }
        }

        /**
         * Holds a group row's views. Constructing it binds the annotated fields through ViewFinder
         * and stores the holder as the view's tag, which getGroupView reads back.
         */
        class GroupHolder {
            @BindView(R.id.tv_group_name)
            TextView tv_group_name;

            @BindView(R.id.tv_amount_count)
            TextView tv_amount_count;

            @BindView(R.id.iv_arrow)
            ImageView iv_arrow;

            public GroupHolder(View view) {
                ViewFinder.bind(this, view);
                view.setTag(this);
            }
        }

        /**
         * Holds a trade row's views, bound and tagged the same way as GroupHolder; the footer
         * views make up the per-day load-more control.
         */
        class ChildHolder {
            @BindView(R.id.iv_pay_way)
            ImageView iv_pay_way;

            @BindView(R.id.tvResult)
            TextView tv_result;

            @BindView(R.id.tv_date)
            TextView tv_date;

            @BindView(R.id.tv_amount)
            TextView tv_amount;

            @BindView(R.id.divider_line_top)
            View divider_line_top;//每一组数据分割线（上）

            @BindView(R.id.divider_line)
            View divider_line;//每一条数据分割线

            @BindView(R.id.divider_line_bottom)
            View divider_line_bottom;//每一组数据分割线（下）

            //底部显示加载更多
            @BindView(R.id.footer_listView)
            LinearLayout fundFooter;

            //加载更多滚动条
            @BindView(R.id.progressbar)
            ProgressBar progressbar;

            //加载更多
            @BindView(R.id.footer_msg)
            TextView footerTv;

            public ChildHolder(View view) {
                ViewFinder.bind(this, view);
                view.setTag(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OkBus registration that onCreate made under the same id.
        OkBus.getInstance().unRegister(0);
    }

    @Override
    public void call(Message obj) {
        // Messages with what equal to 0 carry an AccountBookEvent and go to onEvent; any other
        // value is ignored.
        switch (obj.what) {
            case 0:
                onEvent((AccountBookEvent) obj.obj);
                break;
        }
    }
}
