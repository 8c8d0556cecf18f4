/*
 * Shows the detail screen for one refund trade record and lets the user print a ticket for it.
 * initData fills the record's own fields and calls getOrderDetails, which loads the original order
 * and passes its store and terminal ids to searchPrinter. A found printer reveals the print button
 * and stores the store name. Clicking that button fetches the trade detail, which print completes
 * with that store name and the session names before sending it.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityRefundDetailBinding;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.PrintManager;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.entity2.request.PrintRequest;
import com.quadaren.smartpay.entity2.request.SearchPrinterRequest;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.PrinterEntity;
import com.quadaren.smartpay.entity2.response.TradeDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.Collections;

@Route(path = "/accountbook/refundDetail")
public class RefundDetailActivity extends HemaBindActivity<ActivityRefundDetailBinding> {

    /**
     * Store name of the first printer found by searchPrinter; it stays null until a search returns
     * a non-empty list, and print copies it into the ticket.
     */
    private String store_name;

    /**
     * Filled from the intent by the generated injector; it is null when the extra is absent.
     */
    @Autowired(name = "tradeRecordEntity")
    TradeRecordEntity tradeRecordEntity;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initData(Bundle intentParams) {
        // With no record, only the navigation bar setup below runs and no request is made.
        if (tradeRecordEntity != null) {
            // Its result comes back through the observer, so the order amount, trade time and
            // original order number are filled later than the fields below.
            getOrderDetails();

            if (tradeRecordEntity.getStatus() != 2000) {
                //交易失败
                mViewBinding.ivIcon.setImageResource(R.drawable.icon_fail);
            } else {
                //交易成功
                mViewBinding.ivIcon.setImageResource(R.drawable.icon_success);
            }

            //退款类型
            mViewBinding.tvTitle
                    .setText(AppConstants.TRADE_TYPE_NAMES.get(tradeRecordEntity.getType()));

            // Type 11 with status 2000 appends accept_success; every other pair appends the string
            // resource that ORDER_STATUS_NAMES maps the status to, so the title reads type name
            // followed by status text.
            if (tradeRecordEntity.getType() == 11 &&
                    tradeRecordEntity.getStatus() == 2000) {
                mViewBinding.tvTitle.append(getString(R.string.accept_success));
            } else {
                mViewBinding.tvTitle.append(getString(
                        AppConstants.ORDER_STATUS_NAMES.get(tradeRecordEntity.getStatus())));
            }

            // The amount goes through StringUtil2.formatCents and gets the 元 suffix, the same
            // format the order amount uses below.
            mViewBinding.refundAmountView.setRightText(
                    StringUtil2.formatCents(tradeRecordEntity.getOriginal_amount()) + "元");
            mViewBinding.orderSn.setRightText(tradeRecordEntity.getTsn());
            mViewBinding.refundTime.setRightText(DateUtils.formatDate(tradeRecordEntity.getCtime(),
                    "yyyy-MM-dd HH:mm:ss"));
        }

        // Runs whether or not a record was passed; the right-side original_order text triggers
        // onRightClick.
        navigationBar.setNavigationController(R.drawable.back_selector,
                R.string.refund_detail, R.string.original_order);
        mViewBinding.operateTerminal.setVisibility(View.GONE);
    }

    @Override
    protected void dynamicAddSkinView() {
        // Registers the right navigation text for the font_blue textColor and the print button for
        // the btn_next_bg background, so skin changes restyle both.
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnPrintTicket, "background", R.drawable.btn_next_bg);
    }

    @Override
    public void onRightClick() {
        //打开原始交易详情
        Bundle bundle = new Bundle();
        // The payDetail route receives this same record with original_order set to true.
        bundle.putParcelable("tradeRecordEntity", tradeRecordEntity);
        bundle.putBoolean("original_order", true);
        routerManager.navigationNative("/accountbook/payDetail", bundle);
    }

    /**
     * Shows the loading dialog and queries the order by the record's order_sn. A non-null response
     * fills the original order fields and starts the printer search with the order's store and
     * terminal ids.
     */
    private void getOrderDetails() {
        showDialog();

        TradeRepository.getInstance().queryOrderDetail(tradeRecordEntity.getOrder_sn(),
                new BaseObserver<OrderDetailEntity>() {
                    @Override
                    protected void onResponse(OrderDetailEntity response) {
                        // A null response leaves the order fields unset and runs no printer
                        // search, so nothing here reveals the print button.
                        if (response != null) {
                            //搜索打印机
                            searchPrinter(response.getStore_id(), response.getTerminal_id());

                            mViewBinding.orderAmount.setRightText(
                                    StringUtil2.formatCents(response.getOriginal_total()) + "元");
                            mViewBinding.tradeTime.setRightText(DateUtils.formatDate(response.getCtime(),
                                    "yyyy-MM-dd HH:mm:ss"));
                            mViewBinding.originalOrderSn.setRightText(response.getSn());
                        }

                        // The dialog closes 400 ms after any response, including a null one; a
                        // failure closes it at once.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                              dismissDialog();
                            }

                        }, 400);
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        dismissDialog();
                    }
                });
    }

    //打印
    private void getTransactionDetails() {
        // Fetches the trade detail by tsn and prints it. A null response ends without any message
        // to the user. A failure shows its message.
        TradeRepository.getInstance().queryTradeDetail(tradeRecordEntity.getTsn(),
                new BaseObserver<TradeDetailEntity>() {
                    @Override
                    protected void onResponse(TradeDetailEntity response) {
                        if (response != null) {
                            //发送打印请求
                            print(response);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        Toast.makeText(RefundDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.btnPrintTicket)
    @Override
    protected void widgetClick(View v) {
        //打印
        getTransactionDetails();
    }

    /**
     * Searches printers for the original order's single store and terminal. Only a non-empty list
     * stores the first printer's store name and shows the print button; a failure leaves both as
     * they were.
     */
    private void searchPrinter(String store_id, String terminal_id) {
        SearchPrinterRequest params = new SearchPrinterRequest()
                .setStore_id(Collections.singletonList(store_id))
                .setTransaction_terminal(Collections.singletonList(terminal_id));

        PrintManager.getInstance().searchPrinters(params,
                new BaseObserver<ArrayList<PrinterEntity>>() {

                    @Override
                    protected void onResponse(ArrayList<PrinterEntity> response) {
                        if (response != null && response.size() > 0) {
                            store_name = response.get(0).getStore_name();
                            mViewBinding.btnPrintTicket.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                    }
                });
    }

    /**
     * Fills the detail with the store name from the printer search and the merchant and tenant
     * names from sessionEntity, then sends it to the detail's own store and terminal. Both
     * callbacks are empty, so the user sees neither the print's success nor its failure.
     */
    private void print(TradeDetailEntity detailEntity) {

        detailEntity.setStore_name(store_name)
                .setMerchant_name(sessionEntity.getMerchant_name())
                .setTenant_name(sessionEntity.getTenant_name());

        PrintRequest<TradeDetailEntity> params = new PrintRequest<TradeDetailEntity>()
                .setStore_id(Collections.singletonList(detailEntity.getStore_id()))
                .setContent(detailEntity)
                .setTerminal_id(detailEntity.getTerminal_id());

        PrintManager.getInstance().printDocument(params,
                new BaseObserver<Placeholder>() {
                    @Override
                    protected void onResponse(Placeholder placeholder) {

                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
