/*
 * Takes a refund amount for an order passed in through routing, checks it, asks for confirmation,
 * fetches a terminal key, and runs the refund through UpayTask. The amount field starts at the
 * full order total, and a TextWatcher rewrites each edit into an accepted amount ending in "元". A
 * confirm tap flows through widgetClick, showConfirmDialog, getAppTerminalSecret and refund, each
 * step starting only from the previous one's success branch. refund_request_no comes from
 * settings, grows by one per attempt, and is saved back when UpayTask reports a result, which is
 * then shown on the trade-result screen.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.ServerConfig;
import com.quadaren.smartpay.ActivityRefundBinding;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.TerminalSecretRequest;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.TerminalSecretEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.common.UpayCallBack;
import com.brisatix.upay.common.UpayTask;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.util.DeviceUtil;
import com.brisatix.upay.util.UIUtils;

@Route(path = "/accountbook/refund")
public class RefundActivity extends HemaBindActivity<ActivityRefundBinding> {

    /**
     * Must be present; initData reads it directly.
     */
    @Autowired(name = "orderDetailEntity")
    OrderDetailEntity orderDetailEntity;

    /**
     * Incremented before each refund call, so every attempt sends a new number.
     */
    private int refund_request_no = 0;
    /**
     * Last accepted amount text without "元"; the watcher returns early when the text equals it,
     * which stops its own setText from looping.
     */
    private String tempAmount = "";
    /**
     * Order total in cents, the upper bound for refundAmount.
     */
    private long originalAmount;
    /**
     * Starts at the order total and is replaced by the parsed input on each confirm tap.
     */
    private long refundAmount;
    private String userId = "";
    private String refund_store_id;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_refund;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.refund);

        if (sessionEntity != null) {
            userId = sessionEntity.getUser_id();
        }
        refund_request_no = settingsPreferences.getRefundRequestNo();
        mViewBinding.mvOrderSn.setRightText(orderDetailEntity.getSn());
        originalAmount = orderDetailEntity.getOriginal_total();
        mViewBinding.mvOriginalAmount.setRightText(UIUtils.centToString(originalAmount) + "元");
        refundAmount = orderDetailEntity.getOriginal_total();
        tempAmount = StringUtil2.formatCents(refundAmount, "%.2f");
        mViewBinding.mvRefundAmount.setText(tempAmount + "元");

        refund_store_id = orderDetailEntity.getStore_id();

        // The 13-character cap counts the trailing "元".
        mViewBinding.mvRefundAmount.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        mViewBinding.mvRefundAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String amount = charSequence.toString();
                amount = amount.replace("元", "");
                int lastTempAmountSize = tempAmount.length();
                if (amount.equals(tempAmount)) {
                    return;
                }
                if (StringUtil2.isBlank(amount)) {
                    tempAmount = amount;
                    return;
                } else {
                    // A leading point becomes "0.", whatever else was typed.
                    boolean startsWithZero = amount.startsWith(".");
                    if (startsWithZero) {
                        tempAmount = "0.";
                    } else {
                        // When the previous amount was "0", a point after it is kept ("0.");
                        // otherwise the first character is dropped, so typing 5 after 0 gives "05"
                        // and then "5".
                        int firstZeroIndex = tempAmount.equals("0") ? 0 : -1;
                        if (firstZeroIndex == 0) {
                            if (amount.substring(1).equals(".")) {
                                tempAmount = amount;
                            } else {
                                tempAmount = amount.substring(firstZeroIndex + 1);
                            }
                        } else {
                            int pointIndex = amount.contains(".") ? amount.indexOf(".") : -1;
                            // With a point, at most two decimals are kept: from "12.34", typing to
                            // "12.345" is rejected, tempAmount stays "12.34" and the field is
                            // reset to "12.34元".
                            if (pointIndex > -1) {
                                String last_amount = amount.substring(pointIndex + 1);
                                if (last_amount.length() <= 2) {
                                    tempAmount = amount;
                                }
                            } else {
                                // Without a point, up to nine digits are accepted; longer input
                                // falls back to the previous value.
                                if (amount.length() <= 9) {
                                    tempAmount = StringUtil2.formatNumber(amount, "#0");
                                }
                            }
                        }
                    }
                }


                mViewBinding.mvRefundAmount.setText(tempAmount + "元");
                int tempAmountSize = tempAmount.length();
                // The cursor moves forward by how much the accepted text grew from the edit start
                // i: going from "12.3" to "12.34" with i at 4 puts it at 5; a rejected or shorter
                // result leaves it at i.
                if (tempAmountSize > lastTempAmountSize) {
                    mViewBinding.mvRefundAmount.getEditText().setSelection(i + tempAmountSize - lastTempAmountSize);
                } else {
                    mViewBinding.mvRefundAmount.getEditText().setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.mvRefundAmount.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_next_bg);
    }

    @Override
    @OnClick({R.id.btnConfirm})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Checks run in order: blank, then zero, then format, then the upper bound. For
                // example, with a 10000-cent order, "100.01" becomes 10001 and is refused.
                String amount = VdsAgent.trackEditTextSilent(mViewBinding.mvRefundAmount.getEditText()).toString().replace("元", "");
                refundAmount = UIUtils.stringToCent(amount);
                if (StringUtil2.isBlank(amount)) {
                    showToast("退款金额不能为空");
                } else if (refundAmount == 0) {
                    showToast("退款金额最低为0.01元");
                } else if (StringUtil2.isNotValidAmount(amount)) {
                    showToast("退款金额输入有误");
                } else if (refundAmount - originalAmount > 0) {
                    showToast("退款金额不能大于订单金额");
                } else {
                    showConfirmDialog();
                }
                break;
        }
    }

    private void refund() {
        // The number is raised before the order is built and only saved in the callback.
        refund_request_no += 1;
        //进行聚合退款
        UpayOrder order = new UpayOrder();
        order.setSn(orderDetailEntity.getSn());
        order.setRefund_request_no(refund_request_no + "");
        order.setOperator(userId);
        order.setRefund_amount(refundAmount + "");
        order.setPayModel(UpayOrder.PayModel.NO_UI);
        showDialog();
        UpayTask.getInstance().refund(order, new UpayCallBack() {
            @Override
            public void onExecuteResult(UpayResult upayResult) {
                // Whatever the result, the callback removes the terminal, saves the counter, and
                // opens the trade-result screen with trade type 11, the result as JSON and the
                // refund amount, then finishes this screen.
                dismissDialog();
                //退款完之后移除终端
                UpayTask.getInstance().removeTerminal();
                //刷新退款号
                settingsPreferences.setRefundRequestNo(refund_request_no);
                Bundle bundle = new Bundle();
                bundle.putInt("trade_type", 11);
                bundle.putString("upayResult", GsonUtil.toJson3(upayResult));
                bundle.putLong("refund_amount", refundAmount);
                routerManager.navigationNative("/pay/tradeResult", bundle);
                finish();
            }
        });
    }

    private void showConfirmDialog() {
        // Only the second button, labeled sure, continues to the key request; the first does
        // nothing here.
        DialogBuilder.confirm(getString(R.string.refund), getString(R.string.confirm_refund_tip), new DialogActionListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {
                getAppTerminalSecret();
            }
        }).setButtons(getString(R.string.cancel), getString(R.string.sure))
                .show();
    }

    private void getAppTerminalSecret() {
        // The key request sends this device's fingerprint for the refunding store.
        TerminalSecretRequest request = new TerminalSecretRequest()
                .setDevice_fingerprint(DeviceUtil.getDeviceId(this));
        TerminalManager.getInstance().getTerminalSecret(refund_store_id, ReflectUtils.toMap(request), new BaseObserver<TerminalSecretEntity>() {
            @Override
            protected void onResponse(TerminalSecretEntity terminalSecretEntity) {
                // A null response stops the flow without a message, while a failure shows the
                // error message.
                if (terminalSecretEntity != null) {
                    // UpayTask is initialized and pointed at the pay server only when it has no
                    // preferences yet, before the key is written.
                    if (UpayTask.getInstance().getPreferencesUtil() == null) {
                        //设置服务器地址
                        UpayTask.getInstance().initUpay(ApplicationEx.getInstance(), false);
                        Env.setServerAddress(ServerConfig.getPayServerAddress());
                    }
                    //写入终端密钥
                    UpayTask.getInstance().writeTerminal(terminalSecretEntity.getSn(), terminalSecretEntity.getKey());
                    refund();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
}
