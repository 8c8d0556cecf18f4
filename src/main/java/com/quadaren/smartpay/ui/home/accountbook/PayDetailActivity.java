/*
 * Shows the details of one payment and, depending on the user's role and the order's status,
 * offers a refund action and a receipt print button. initData queries by the record's order number
 * or transaction number. The trade response fills the rows, starts searchPrinter, and then either
 * calls getOrderDetails or closes the loading dialog after 400 ms. getOrderDetails stores
 * orderDetail for onRightClick to hand to the refund screen, while print sends tradeDetail
 * together with the store_name that searchPrinter found. Users whose role is not 0 never see the
 * settlement, net amount and fee rows.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.PrintManager;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.ActivityPayDetailBinding;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TaskScheduler;
import com.quadaren.smartpay.UiTask;
import com.quadaren.smartpay.LifecycleEvent;
import com.quadaren.smartpay.entity2.request.PrintRequest;
import com.quadaren.smartpay.entity2.request.SearchPrinterRequest;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.PrinterEntity;
import com.quadaren.smartpay.entity2.response.TradeDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * 交易详情
 */
@Route(path = "/accountbook/payDetail")
public class PayDetailActivity extends HemaBindActivity<ActivityPayDetailBinding> {

    /**
     * Filled by the injector before initData runs; when it is null no query is made and the screen
     * keeps its layout defaults.
     */
    @Autowired(name = "tradeRecordEntity")
    TradeRecordEntity tradeRecordEntity;

    /**
     * True makes the detail query use the record's order number, false its transaction number.
     */
    @Autowired(name = "original_order")
    boolean original_order;

    /**
     * Set from the trade response; searchPrinter and print read it, and this code only shows the
     * print button after it is set.
     */
    private TradeDetailEntity tradeDetail;
    /**
     * Set from the order response; the refund action is enabled only after this assignment.
     */
    private OrderDetailEntity orderDetail;
    /**
     * Store name of the first printer found; it is copied into tradeDetail when printing.
     */
    private String store_name;        // 门店名称

    /**
     * Overwritten by the trade response; if that response is null it stays true and order details
     * are still requested.
     */
    private boolean canRefund = true; // 是否显示退款按钮，默认显示

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.pay_detail);

        if (tradeRecordEntity != null) {
            if (original_order) {
                getTransactionDetails(tradeRecordEntity.getOrder_sn());
            }else {
                getTransactionDetails(tradeRecordEntity.getTsn());
            }
        }
        // Only getOrderDetails and isRefunder turn the refund action on.
        navigationBar.setRightEnabled(false);

        // --普通用户隐藏部分内容
        if (role != 0) {
            // Role 0 is also the administrator case in getOrderDetails; any other role loses these
            // three rows.
            mViewBinding.layoutSettlement.setVisibility(View.GONE);
            mViewBinding.mvNetAmount.setVisibility(View.GONE);
            mViewBinding.mvFee.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnPrintTicket, "background", R.drawable.btn_next_bg);
    }

    @Override
    public void onRightClick() {
        // Reached only once the refund action is enabled; the loaded order goes to the refund
        // screen under the key its injector reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetailEntity", orderDetail);
        routerManager.navigationNative("/accountbook/refund", bundle);
    }

    // 获取订单详情
    private void getOrderDetails() {
        // Always queries by the record's order number, whatever original_order says. Statuses
        // 1200, 2210 and 2501 make the order refundable; 2100 and 2201 show a grey status text;
        // any other status leaves the right action empty and disabled. An administrator (role 0)
        // gets the refund action at once, while other users get it only when logged into exactly
        // one store and isRefunder confirms it.
        TradeRepository.getInstance().queryOrderDetail(tradeRecordEntity.getOrder_sn(), new BaseObserver<OrderDetailEntity>() {
            @Override
            protected void onResponse(OrderDetailEntity orderDetailEntity) {
                if (orderDetailEntity != null) {
                    PayDetailActivity.this.orderDetail = orderDetailEntity;
                    DateUtils.formatDate(tradeRecordEntity.getCtime(), "yyyy-MM-dd");
                    DateUtils.format("yyyy-MM-dd");
                    switch (orderDetailEntity.getStatus()) {
                        case 1200:
                        case 2210:
                        case 2501:
                            if (role == 0) {        // 管理员登录
                                navigationBar.setRightText(R.string.refund);
                                navigationBar.setRightEnabled(true);
                            } else {                // 员工登录
                                if (settingsPreferences.getLoginStoreNum() == 1) {      // 单门店，判断是否有退款权限
                                    isRefunder();
                                }
                            }
                            break;
                        case 2100:
                            // 已发起退款（退款中）
                            navigationBar.setRightText(R.string.refund_in);
                            navigationBar.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_gray));
                            break;
                        case 2201:
                            // 已退款
                            navigationBar.setRightText(R.string.refund_complete);
                            navigationBar.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_gray));
                            break;
                    }
                }

                // 延迟关闭dialog
                TaskScheduler.schedule(new UiTask<String>() {
                    @Override
                    public void doInUIThread() {
                        dismissDialog();
                    }
                }, 400L, TimeUnit.MILLISECONDS, lifecycleSubject, LifecycleEvent.DESTROY);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // On failure the dialog closes at once and the refund action stays disabled.
                dismissDialog();
            }
        });
    }

    /**
     * 获取交易详情
     */
    private void getTransactionDetails(String tsn) {
        // The dialog opened here is closed by getOrderDetails when it runs, otherwise by the
        // delayed post below or by the failure handler.
        showDialog();

        TradeRepository.getInstance().queryTradeDetail(tsn, new BaseObserver<TradeDetailEntity>() {
            @Override
            protected void onResponse(TradeDetailEntity tradeDetailEntity) {
                if (tradeDetailEntity != null) {
                    PayDetailActivity.this.tradeDetail = tradeDetailEntity;
                    // Called only after tradeDetail is set, because it reads the store and
                    // terminal ids from it.
                    searchPrinter();
                    // Only status 2000 gets the success icon; every other status shows the failure
                    // icon.
                    if (tradeDetailEntity.getStatus() != 2000) {
                        mViewBinding.ivStatus.setImageResource(R.drawable.icon_fail);
                    } else {
                        mViewBinding.ivStatus.setImageResource(R.drawable.icon_success);
                    }
                    // Unmapped types show no name and unmapped statuses show as failed.
                    Integer typeName = AppConstants.TRADE_TYPE_NAMES.get(tradeDetailEntity.getType());
                    Integer statusName = AppConstants.ORDER_STATUS_NAMES.get(tradeDetailEntity.getStatus());
                    mViewBinding.tvTradeStatus.setText(typeName == null ? "" : getString(typeName));
                    // The status name is appended after the type name in the same text view.
                    mViewBinding.tvTradeStatus.append(getString(statusName == null ? R.string.fail : statusName));
                    mViewBinding.mvOriginalAmount.setRightText(StringUtil2.formatCents(tradeDetailEntity.getOriginal_amount()) + "元");
                    // Net amount stays in cents like its inputs, e.g. an original amount of 10000
                    // with a fee of 60 gives 9940.
                    long netAmount = tradeDetailEntity.getOriginal_amount() - tradeDetailEntity.getFee();
                    mViewBinding.mvNetAmount.setRightText(StringUtil2.formatCents(netAmount) + "元");
                    mViewBinding.mvFee.setRightText(StringUtil2.formatCents(tradeDetailEntity.getFee()) + "元");
                    mViewBinding.mvCreateTime.setRightText(DateUtils.formatDate(tradeDetailEntity.getCtime(), "yyyy-MM-dd HH:mm:ss"));
                    mViewBinding.mvFinishTime.setRightText(DateUtils.formatDate(tradeDetailEntity.getChannel_finish_time(), "yyyy-MM-dd HH:mm:ss"));

                    // 支付方式
                    if (AppConstants.PAY_TYPE_NAMES.containsKey(tradeDetailEntity.getPayway())) {
                        mViewBinding.mvPayway.setRightText(AppConstants.PAY_TYPE_NAMES.get(tradeDetailEntity.getPayway()));
                    } else {
                        mViewBinding.mvPayway.setRightText("未知");
                    }
                    // 买家
                    String buyer_login = tradeDetailEntity.getBuyer_login();
                    // A blank buyer falls back to a label: payway 100 has its own, a mapped payway
                    // uses its name plus a suffix, and anything else shows the unknown label.
                    if (StringUtil2.isBlank(buyer_login)) {
                        if (tradeDetailEntity.getPayway() == 100) {
                            buyer_login = "储值会员";
                        } else if (AppConstants.PAY_TYPE_NAMES.containsKey(tradeDetailEntity.getPayway())) {
                            buyer_login = getString(AppConstants.PAY_TYPE_NAMES.get(tradeDetailEntity.getPayway())) + "用户";
                        } else {
                            buyer_login = "未知";
                        }
                    }
                    mViewBinding.mvBuyer.setRightText(buyer_login);

                    mViewBinding.mvOperator.setRightText(tradeDetailEntity.getOperator());
                    mViewBinding.mvStoreBalance.setRightText("门店余额");
                    mViewBinding.mvTsn.setRightText(tradeDetailEntity.getTsn());
                    mViewBinding.tvBody.setText(tradeDetailEntity.getBody());

                    // 判断是否显示退款按钮
                    canRefund = tradeDetailEntity.isCanRefund();
                }
                // Exactly one path closes the dialog after a successful response: getOrderDetails
                // when refund is allowed, the Handler post otherwise.
                if (canRefund) {
                    getOrderDetails();
                } else {
                    // 延迟执行
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    }, 400);
                }

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Failure skips both the order query and the printer search.
                dismissDialog();
            }
        });

    }

    // 是否是退款员
    private void isRefunder() {
        // Turns the refund action on only when the response marks the user as a refunder; a
        // failure leaves it off without a message.
        MerchantUserManager.getInstance().isRefunder(new BaseObserver<MerchantUserEntity>() {
            @Override
            protected void onResponse(MerchantUserEntity merchantUserEntity) {
                if (merchantUserEntity.isRefunder()) {
                    navigationBar.setRightText(R.string.refund);
                    navigationBar.setRightEnabled(true);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    @OnClick({R.id.btnPrintTicket})
    protected void widgetClick(View v) {
        print();
    }

    private void searchPrinter() {
        // Both filters are one-element lists holding this trade's store and terminal. A non-empty
        // result keeps the first printer's store name and shows the print button; an empty result
        // or a failure leaves the button as it was.
        SearchPrinterRequest request = new SearchPrinterRequest()
                .setStore_id(Collections.singletonList(tradeDetail.getStore_id()))
                .setTransaction_terminal(Collections.singletonList(tradeDetail.getTerminal_id()));

        PrintManager.getInstance().searchPrinters(request, new BaseObserver<ArrayList<PrinterEntity>>() {
            @Override
            protected void onResponse(ArrayList<PrinterEntity> printerEntities) {
                if (printerEntities != null && printerEntities.size() > 0) {
                    store_name = printerEntities.get(0).getStore_name();
                    mViewBinding.btnPrintTicket.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    // 订单打印
    private void print() {
        // Writes the names into tradeDetail itself before sending it as the print content;
        // merchant and tenant names come from the session.
        tradeDetail
                .setStore_name(store_name)
                .setMerchant_name(sessionEntity.getMerchant_name())
                .setTenant_name(sessionEntity.getTenant_name());
        PrintRequest request = new PrintRequest<TradeDetailEntity>()
                .setStore_id(Collections.singletonList(tradeDetail.getStore_id()))
                .setContent(tradeDetail)
                .setTerminal_id(tradeDetail.getTerminal_id());

        // Neither the response nor a failure is reported to the user.
        PrintManager.getInstance().printDocument(request, new BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder placeholder) {

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }
}
