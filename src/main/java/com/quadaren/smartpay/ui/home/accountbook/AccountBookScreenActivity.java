/*
 * Lets the user choose trade filters (payment channel, payment app, trade status, time range and
 * cashiers), then builds a TradeRecordRequest and routes to a result screen. Each filter group
 * keeps parallel arrays of view ids, selection flags and request values. A click flips a flag and
 * restyles its view, and only setScreenValue, run on confirm, turns the flags into value lists.
 * The injected operate field picks trade-record mode (0) or reconciliation mode (1), which changes
 * the default times, the picker range, the request fields and the destination route. For roles 0
 * and 1 the cashier adapter must exist before the cashier list is fetched.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AccountBookScreenBinding;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CollectionUtils;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.SpaceItemDecoration;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.TimePickerDialog;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.MerchantUsersRequest;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @desc 对账收银员筛选页面
 */
@Route(path = "/accountbook/screen")
public class AccountBookScreenActivity extends HemaBindActivity<AccountBookScreenBinding> {
    /**
     * Only created by initCashier, so it stays null for roles other than 0 and 1.
     */
    private CommonAdapter<MerchantUserEntity> adapter;

    /**
     * Pay-way group: icon, gray icon, view id, flag and request value share an index, so the order
     * must match the views on the screen (0 is the first of mPayWayIDs, and so on).
     */
    private int[] payway_images = new int[]{R.drawable.icon_screen_wechat, R.drawable.icon_screen_alipay, R.drawable.icon_screen_qq, R.drawable.icon_screen_chuzhi};
    private int[] payway_images_gray = new int[]{R.drawable.icon_screen_wechat_gray, R.drawable.icon_screen_alipay_gray, R.drawable.icon_screen_qq_gray, R.drawable.icon_screen_chuzhi_gray};
    private int[] mPayWayIDs = new int[]{R.id.ll_wechat, R.id.ll_alipay, R.id.ll_qq, R.id.ll_chuzhi};
    private boolean[] bPayWayType = new boolean[]{false, false, false, false};//支付方式标志
    private int[] mPayWayVal = new int[]{3, 2, 6, 100};
    private List<Long> lstPayWaySelVal = new ArrayList<>();//选中的支付方式val

    /**
     * Payment-app group: each view id in mPaymentWayIDs maps by index to a flag and to the string
     * value sent as vendor_app_ids.
     */
    private int[] mPaymentWayIDs = new int[]{R.id.tv_pay_code, R.id.tv_phone_pay, R.id.tv_maya, R.id.tv_pc_pay};
    private boolean[] bPaymentWayType = new boolean[]{false, false, false, false};//交易方式标志
    private String[] mPaymentWayVal = new String[]{"2017032400000006", "2017032400000006", "2016050300000001", "2016091900007799"};
    private List<String> lstPaymentWaySelVal = new ArrayList<>();//选中的交易方式val

    private String start_time = "";//开始时间
    private String end_time = "";//结束时间

    /**
     * Trade-status group: index 0..2 maps a view to its flag and to the int sent in
     * status_type_combines; this group is only sent in trade-record mode.
     */
    private int[] mTradeStatusIDs = new int[]{R.id.tv_pay_success, R.id.tv_pay_fail, R.id.tv_refund};
    private boolean[] bTradeStatusType = new boolean[]{false, false, false};//交易状态标志
    private int[] mTradeStatusVal = new int[]{1, 2, 3};
    private List<Integer> lstTradeStatusSelVal = new ArrayList<>();//选中的交易状态Val

    /**
     * Filled by setScreenValue with two entries per selected cashier, sent as the operators
     * filter.
     */
    private List<String> lstCashierSelVal = new ArrayList<>();

    private int page = 1;
    private int totalPage = 5;

    /**
     * Rows actually shown in the grid: up to five cashiers plus a trailing "更多" or "收起" marker
     * row, or the full list when expanded.
     */
    private List<MerchantUserEntity> merchantUserEntities = new ArrayList<>();
    /**
     * All active cashiers from the server; selection state lives on these entity objects, which
     * are shared with merchantUserEntities.
     */
    private List<MerchantUserEntity> lstMerchantUser = new ArrayList<>();
    private static final int PAGE_SIZE = 100;

    /**
     * Both fields are filled from the intent by the ARouter syringe; operate stays -1 when no
     * request code is passed.
     */
    @Autowired(name = "store_id")
    String store_id;

    //筛选类型标志位
    @Autowired(name = "screen_request_code")
    int operate = -1;//0交易记录,1对账

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_book_screen;
    }

    /**
     * Runs setup in order: hide mode-specific sections, set default times, then build and load the
     * cashier grid only for roles that may filter by cashier.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.screen);
        //若是对账则隐藏交易状态
        if (operate == 1) {
            mViewBinding.tradeStatusLayout.setVisibility(View.GONE);
            mViewBinding.dividerLineTradeStatus.setVisibility(View.GONE);
        }
        //按渠道隐藏部分支付方式
        if ("samplechannel".equals("samplechannel")) {
            mViewBinding.payWayTwoLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.chuzhiText.post(new Runnable() {
                @Override
                public void run() {
                    TextViewUtil.setTextShrinkIfMultiline(mViewBinding.chuzhiText, getString(R.string.chuzhi));
                }
            });
        }

        //初始化对账日期默认值
        initTradeTime();

        // Roles 0 and 1 get the cashier grid; initCashier must run first because the fetch
        // callback calls adapter.notifyDataSetChanged. Every other role hides the cashier section
        // and its divider.
        switch (role) {
            case 0:
            case 1:
                initCashier();//获取收银员列表
                getMerchantUsers();
                break;
            case 2:
                mViewBinding.paymentPersonalLayout.setVisibility(View.GONE);
                mViewBinding.dividerLineTradeStatus.setVisibility(View.GONE);
                break;
            case 3:
            default:
                mViewBinding.paymentPersonalLayout.setVisibility(View.GONE);
                mViewBinding.dividerLineTradeStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets both time fields and their labels to the mode's defaults; also used by reset.
     */
    private void initTradeTime() {
        //对账时默认取整天的00:00至23:59
        if (operate == 1) {
            // Both bounds use the same date from DateUtils.getDateBefore(1, ...), covering 00:00
            // to 23:59 of that day, stored without seconds.
            start_time = DateUtils.getDateBefore(1, "yyyy-MM-dd") + " 00:00";
            end_time = DateUtils.getDateBefore(1, "yyyy-MM-dd") + " 23:59";
            mViewBinding.endTimeText.setText(end_time);
        } else {
            // Trade-record mode starts and ends at the current time, but end_time keeps seconds in
            // the field, so the confirm handler must check for them.
            start_time = DateUtils.currentDate("yyyy-MM-dd HH:mm");
            end_time = DateUtils.format("yyyy-MM-dd HH:mm:ss");
            // Drops the last three characters, e.g. "HH:mm:ss" shown as "HH:mm", while end_time
            // itself keeps the seconds.
            mViewBinding.endTimeText.setText(end_time.substring(0, end_time.length() - 3));//去掉秒数
        }
        mViewBinding.startTimeText.setText(start_time);
    }

    /**
     * Clears every selection flag, deselects all cashier entities and empties the value lists;
     * view styling is reset separately by the caller.
     */
    private void initScreenData() {
        bPayWayType = new boolean[]{false, false, false, false};//支付方式标志
        bPaymentWayType = new boolean[]{false, false, false, false};//交易方式标志
        bTradeStatusType = new boolean[]{false, false, false, false};//交易状态标志

        for (MerchantUserEntity bean : lstMerchantUser) {
            bean.setSelected(false);
        }
        // Null check needed because roles without the cashier grid never create the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();

        lstPayWaySelVal.clear();
        lstPaymentWaySelVal.clear();
        lstTradeStatusSelVal.clear();
        lstCashierSelVal.clear();
    }

    /**
     * Registers these views with the skin system so their colors and backgrounds follow the active
     * skin.
     */
    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.startTimeText, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.endTimeText, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.startTimeText, "background", R.drawable.btn_blue_screen_selector);
        dynamicAddSkinEnableView(mViewBinding.endTimeText, "background", R.drawable.btn_blue_screen_selector);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "textColor", R.color.font_blue);
    }

    /**
     * One handler for all filter buttons; the ids listed here must match the case labels below.
     */
    @Override
    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.ll_qq, R.id.ll_chuzhi
            , R.id.tv_pay_code, R.id.tv_phone_pay, R.id.tv_maya, R.id.tv_pc_pay,
            R.id.tvStartTime, R.id.tvEndTime
            , R.id.tv_pay_success, R.id.tv_pay_fail, R.id.tv_refund
            , R.id.btnReset, R.id.btnConfirm})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
            case R.id.ll_alipay:
            case R.id.ll_qq:
            case R.id.ll_chuzhi:
                // The id always comes from mPayWayIDs here, so getIndex never returns -1 in this
                // branch.
                int index = getIndex(v.getId(), mPayWayIDs);
                LinearLayout layout = (LinearLayout) findViewById(v.getId());
                // Flip first, then restyle from the new value, so the view always shows the
                // current flag.
                bPayWayType[index] = !bPayWayType[index];
                changeStatus(layout, index, bPayWayType[index]);
                break;
            case R.id.tv_pay_code:
            case R.id.tv_phone_pay:
            case R.id.tv_maya:
            case R.id.tv_pc_pay:
                index = getIndex(v.getId(), mPaymentWayIDs);
                TextView textView = (TextView) findViewById(v.getId());
                bPaymentWayType[index] = !bPaymentWayType[index];
                changeStatus(textView, bPaymentWayType[index]);
                break;
            case R.id.tvStartTime:
                showTimePickerView(start_time, getString(R.string.select_start_time),
                        new TimePickerDialog.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View view) {
                                start_time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                                mViewBinding.startTimeText.setText(start_time);
                            }
                        });
                break;
            case R.id.tvEndTime:
                showTimePickerView(end_time, getString(R.string.select_end_time),
                        new TimePickerDialog.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View view) {
                                end_time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                                mViewBinding.endTimeText.setText(end_time);
                            }
                        });
                break;
            case R.id.tv_pay_success:
            case R.id.tv_pay_fail:
            case R.id.tv_refund:
                index = getIndex(v.getId(), mTradeStatusIDs);
                textView = (TextView) findViewById(v.getId());
                bTradeStatusType[index] = !bTradeStatusType[index];
                changeStatus(textView, bTradeStatusType[index]);
                break;
            // Restyles every option view to unselected, then clears the state behind them and
            // restores default times.
            case R.id.btnReset:
                for (int i = 0; i < mPayWayIDs.length; i++) {
                    layout = (LinearLayout) findViewById(mPayWayIDs[i]);
                    changeStatus(layout, i, false);
                }
                for (int i = 0; i < mPaymentWayIDs.length; i++) {
                    textView = (TextView) findViewById(mPaymentWayIDs[i]);
                    changeStatus(textView, false);
                }
                for (int i = 0; i < mTradeStatusIDs.length; i++) {
                    textView = (TextView) findViewById(mTradeStatusIDs[i]);
                    changeStatus(textView, false);
                }
                initScreenData();
                //重置按钮重置选择的时间
                initTradeTime();
                break;
            // Builds the selection lists from the flags right before building the request, so
            // unconfirmed changes never leak into a request.
            case R.id.btnConfirm:
                setScreenValue();
                //0交易记录，1对账
                if (operate == 0) {//交易记录
                    // Trade-record request: page size 10, optional filters added only when
                    // non-empty, then passed as a Parcelable under "tradeRecordRequest".
                    TradeRecordRequest request = new TradeRecordRequest();
                    request.setPage_size(10);
                    request.setDate_start(DateUtils.parseToMillis(start_time, "yyyy-MM-dd HH:mm"));
                    // end_time carries seconds only while it still holds the trade-record default;
                    // any picker selection stores it without seconds.
                    if (DateUtils.hasSeconds(end_time))//若带秒数，则按带秒格式解析
                        request.setDate_end(DateUtils.parseToMillis(end_time, "yyyy-MM-dd HH:mm:ss"));
                    else//否则按不带秒格式解析
                        request.setDate_end(DateUtils.parseToMillis(end_time, "yyyy-MM-dd HH:mm"));
                    if (StringUtil2.isNotBlank(store_id))
                        request.setStore_id(store_id);
                    if (lstPayWaySelVal.size() > 0)
                        request.setPayways(CollectionUtils.join(lstPayWaySelVal));
                    if (lstPaymentWaySelVal.size() > 0)
                        request.setVendor_app_ids(CollectionUtils.join(lstPaymentWaySelVal));
                    if (lstTradeStatusSelVal.size() > 0)
                        request.setStatus_type_combines(CollectionUtils.join(lstTradeStatusSelVal));
                    if (lstCashierSelVal.size() > 0)
                        request.setOperators(CollectionUtils.join(lstCashierSelVal));

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("tradeRecordRequest", request);
                    RouterManager.getInstance().navigationNative("/accountbook/screenResult", bundle);
                } else {//对账
                    // Reached for any operate other than 0, including the default -1. It omits
                    // page size and trade status and parses end_time without seconds, which
                    // matches the reconciliation defaults and the picker output.
                    TradeRecordRequest request = new TradeRecordRequest();
                    request.setDate_start(DateUtils.parseToMillis(start_time, "yyyy-MM-dd HH:mm"));
                    request.setDate_end(DateUtils.parseToMillis(end_time, "yyyy-MM-dd HH:mm"));
                    if (StringUtil2.isNotBlank(store_id))
                        request.setStore_id(store_id);
                    if (lstPayWaySelVal.size() > 0)
                        request.setPayways(CollectionUtils.join(lstPayWaySelVal));
                    if (lstPaymentWaySelVal.size() > 0)
                        request.setVendor_app_ids(CollectionUtils.join(lstPaymentWaySelVal));
                    if (lstCashierSelVal.size() > 0)
                        request.setOperators(CollectionUtils.join(lstCashierSelVal));

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("tradeRecordRequest", request);
                    RouterManager.getInstance().navigationNative("/reconciliation/screenResult", bundle);
                }
                break;
        }
    }

    /**
     * Fetches page 1 of up to 100 users for the store and fills both cashier lists; it appends
     * without clearing, so it is run once from initData.
     */
    private void getMerchantUsers() {
        MerchantUsersRequest request = new MerchantUsersRequest();
        request.setPage(page);
        request.setPage_size(PAGE_SIZE);
        request.setStore_ids(store_id);
        showDialog();
        // The dialog shown above is dismissed on both response and failure, so neither path leaves
        // it open.
        MerchantUserManager.getInstance().listMerchantUsers(ReflectUtils.toMap(request), new BaseObserver<ResponseList<MerchantUserEntity>>() {
            @Override
            protected void onResponse(ResponseList<MerchantUserEntity> responseList) {
                dismissDialog();
                if (responseList != null && responseList.getTotal() > 0) {
                    //筛选员工只用已激活的员工
                    for (MerchantUserEntity bean : responseList.getResults()) {
                        // Only users with status 1 become selectable cashiers.
                        if (bean.getStatus() == 1) lstMerchantUser.add(bean);
                    }
                    //员工列表显示5个后剩余的就可隐藏显示点击更多展开，展开后显示点击收起
                    if (lstMerchantUser.size() > 5) {
                        // Example: 8 active users show users 0–4 plus a "更多" row (6 rows); 3 or 5
                        // users show all with no marker row.
                        merchantUserEntities.addAll(lstMerchantUser.subList(0, 5));
                        MerchantUserEntity bean = new MerchantUserEntity();
                        bean.setUsername("更多");
                        merchantUserEntities.add(bean);
                    } else {
                        merchantUserEntities.addAll(lstMerchantUser);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
            }
        });
    }

    /**
     * Builds a three-column cashier grid whose rows toggle selection, and whose last row may
     * expand or collapse the list.
     */
    private void initCashier() {
        // Example: a 1080px-wide screen at density 3 gives (1080 - 210) / 3 = 290px per cell,
        // 105px tall.
        int spanWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(70, this)) / 3;//左右边距，item之间的间隔宽度
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(spanWidth, DensityUtil.dp2px(35, this));
        adapter = new CommonAdapter<MerchantUserEntity>(this, R.layout.item_screen_textview, merchantUserEntities) {
            @Override
            protected void convert(RecyclerViewHolder viewHolder, MerchantUserEntity item, int position) {
                viewHolder.getView(R.id.tv_cashier).setLayoutParams(layoutParams);
                viewHolder.setText(R.id.tv_cashier, item.getUsername());
                changeStatus((TextView) viewHolder.getView(R.id.tv_cashier), item.isSelected());

                // More than five shown rows only happens when a marker row is last, so that last
                // row gets the marker styling.
                if (merchantUserEntities.size() > 5 && position == merchantUserEntities.size() - 1) {
                    viewHolder.setTextColor(R.id.tv_cashier, SkinManager.getInstance().getColor(R.color.font_blue));
                    viewHolder.setBackgroundRes(R.id.tv_cashier, R.drawable.btn_white_screen_more_selector);
                } else {
                    viewHolder.setTextColor(R.id.tv_cashier, ContextCompat.getColor(mActivity, R.color.font_black));
                }
            }
        };

        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marker rows are recognized by both position and name, so a cashier named like a
                // marker is still toggled unless it sits last.
                MerchantUserEntity bean = adapter.getDatas().get(position);
                //点击更多展开，显示点击收起
                if (position == merchantUserEntities.size() - 1 && "更多".equals(bean.getUsername())) {
                    // Index 5 is the "更多" row after the first five users. Example: 8 users become
                    // 8 rows plus "收起", 9 in total.
                    merchantUserEntities.remove(5);
                    merchantUserEntities.addAll(lstMerchantUser.subList(5, lstMerchantUser.size()));
                    MerchantUserEntity bean_shouqi = new MerchantUserEntity();
                    bean_shouqi.setUsername("收起");
                    merchantUserEntities.add(bean_shouqi);
                    adapter.notifyDataSetChanged();
                } else if (position == merchantUserEntities.size() - 1 && "收起".equals(bean.getUsername())) {
                    merchantUserEntities.clear();
                    merchantUserEntities.addAll(lstMerchantUser.subList(0, 5));
                    MerchantUserEntity bean_more = new MerchantUserEntity();
                    bean_more.setUsername("更多");
                    merchantUserEntities.add(bean_more);
                    adapter.notifyDataSetChanged();
                } else {
                    // Toggles the shared entity and restyles only this cell. Because
                    // lstMerchantUser holds the same objects, the selection survives expand and
                    // collapse and is what setScreenValue reads.
                    bean.setSelected(!bean.isSelected());
                    TextView text = (TextView) view.findViewById(R.id.tv_cashier);
                    changeStatus(text, bean.isSelected());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Three columns match the spanWidth division into thirds above.
        mViewBinding.cashierList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        SparseArray<SpaceItemDecoration.SpacingConfig> spaceConfig = new SparseArray<>();
        spaceConfig.put(0, new SpaceItemDecoration.SpacingConfig(DensityUtil.dp2px(10, this), DensityUtil.dp2px(20, this), false, false));
        mViewBinding.cashierList.addItemDecoration(new SpaceItemDecoration(spaceConfig));
        //setAdapter 放在 addItemDecoration后面
        mViewBinding.cashierList.setAdapter(adapter);
    }

    /**
     * Expects child 0 to be the ImageView and child 1 the TextView; index picks the colored or
     * gray icon from the parallel icon arrays.
     */
    private void changeStatus(LinearLayout layout, int index, boolean select) {
        if (select) {
            ((ImageView) layout.getChildAt(0)).setImageResource(payway_images[index]);
            ((TextView) layout.getChildAt(1)).setTextColor(SkinManager.getInstance().getColor(R.color.font_blue));
            layout.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bg_screen_selected));
        } else {
            ((ImageView) layout.getChildAt(0)).setImageResource(payway_images_gray[index]);
            ((TextView) layout.getChildAt(1)).setTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
            layout.setBackgroundResource(R.drawable.bg_screen_normal);
        }
    }

    /**
     * Selected uses skin colors and drawables; unselected uses fixed black text and the normal
     * background.
     */
    private void changeStatus(TextView textView, boolean select) {
        if (select) {
            textView.setTextColor(SkinManager.getInstance().getColor(R.color.font_blue));
            textView.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bg_screen_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
            textView.setBackgroundResource(R.drawable.bg_screen_normal);
        }
    }

    /**
     * Position of id in ids (the arrays follow the screen's order, not the ids' values), or -1.
     */
    private int getIndex(int id, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) return i;
        }
        return -1;
    }

    /**
     * 时间选择器
     */
    private void showTimePickerView(String defaultStartTime, String title, final TimePickerDialog.OnTimeSelectListener listener) {
        // Range runs from 1 January 2000 (month 0 is January) to midnight of the computed end day;
        // the wheel opens at the given time.
        Calendar currentCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        //设置左右两边startDate，endDate范围区间
        startCalendar.set(2000, 0, 1);
        //当前时间
        currentCalendar.setTimeInMillis(DateUtils.parseToMillis(defaultStartTime, "yyyy-MM-dd HH:mm"));
        //对账时截止日期为今天00:00，否则为明天00:00
        if (operate == 1) endCalendar.add(Calendar.DAY_OF_YEAR, 0);
        else endCalendar.add(Calendar.DAY_OF_YEAR, 1);
        // Zeroing the time fields puts the upper bound exactly at 00:00 of the chosen day.
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // Opens a year-to-minute picker; the listener receives the chosen Date, and callers store
        // it formatted without seconds.
        new TimePickerDialog.TimePickerBuilder(this, listener)
                .setType(TimePickerDialog.PickerType.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText(getString(R.string.picker_cancel)).setSubmitText(getString(R.string.picker_sure))
                .setContentSize(18).setTitleSize(14)
                .setTitleText(title).setOutSideCancelable(true).setCyclic(true)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.font_black))
                .setSubmitColor(SkinManager.getInstance().getColor(R.color.font_blue))
                .setCancelColor(SkinManager.getInstance().getColor(R.color.font_blue))
                .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.font_black))
                .setTextColorOut(ContextCompat.getColor(mActivity, R.color.font_black))
                .setDate(currentCalendar)
                .setRangeDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCenterLabel(true)
                .build()
                .show();
    }

    /**
     * Rebuilds the four value lists from the current flags and cashier entities, clearing them
     * first so repeated confirms do not accumulate.
     */
    private void setScreenValue() {
        lstPayWaySelVal.clear();
        lstPaymentWaySelVal.clear();
        lstTradeStatusSelVal.clear();
        lstCashierSelVal.clear();

        for (int i = 0; i < bPayWayType.length; i++) {
            if (bPayWayType[i]) lstPayWaySelVal.add((long) mPayWayVal[i]);
        }
        for (int i = 0; i < bPaymentWayType.length; i++) {
            if (bPaymentWayType[i]) lstPaymentWaySelVal.add(mPaymentWayVal[i]);
        }
        for (int i = 0; i < bTradeStatusType.length; i++) {
            if (bTradeStatusType[i]) lstTradeStatusSelVal.add(mTradeStatusVal[i]);
        }
        // Reads the full cashier list rather than the shown rows, so collapsed-but-selected
        // cashiers still count and marker rows never do. Example: selecting id "12" adds "12" and
        // "P_QRCODE:12".
        for (int i = 0; i < lstMerchantUser.size(); i++) {
            if (lstMerchantUser.get(i).isSelected()) {
                lstCashierSelVal.add(lstMerchantUser.get(i).getId());
                lstCashierSelVal.add("P_QRCODE:" + lstMerchantUser.get(i).getId());
            }
        }
    }
}
