package com.quadaren.smartpay.ui.home.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.PayBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.RouterPaths;

/**
 * The cashier's keypad. Amounts typed with "+" between them are added up: the sum shows in
 * tvResult, what was typed in tvSubResult. Collecting opens the scanner for the customer's payment
 * code (/store/activateCapture in pay mode) with the sum, the remark and the store and operator
 * paid for. Also opened by the pay shortcut (extra "command" = "pay").
 */
@Route(path = "/pay/main")
public class PayActivity extends HemaBindActivity<PayBinding> {
    private static final int REQUEST_STORE = 9010;
    /** Digits before the decimal point of one amount. */
    private static final int MAX_INTEGER_DIGITS = 8;

    private final StringBuilder expression = new StringBuilder();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A shortcut can open this screen after logout.
        if (sessionEntity == null) {
            routerManager.navigationNative(RouterPaths.loginMain);
            finish();
            return;
        }
        // The pay store is kept until logout; a session bound to one store pays for that store.
        if (StringUtil2.isBlank(settingsPreferences.getPayStoreId()) && StringUtil2.isNotBlank(sessionEntity.getStore_id())) {
            settingsPreferences.setPayStoreId(sessionEntity.getStore_id());
            settingsPreferences.setPayStoreName(sessionEntity.getStore_name());
        }
        settingsPreferences.setPayUserId(sessionEntity.getUser_id());
        showStore();
        navigationBar.setRightText(R.string.remark);
        showExpression();
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnResult, "background", R.drawable.btn_blue_selector);
    }

    private void showStore() {
        String storeName = settingsPreferences.getPayStoreName();
        if (StringUtil2.isNotBlank(storeName)) {
            navigationBar.setTitleText(storeName);
        } else {
            navigationBar.setTitleText(R.string.pay);
        }
    }

    /** A login above store level chooses the store it collects for. */
    @Override
    public void onTitleClick() {
        if (StringUtil2.isBlank(sessionEntity.getStore_id())) {
            routerManager.navigationNative(RouterPaths.storeSelect, mActivity, REQUEST_STORE);
        }
    }

    @Override
    public void onRightClick() {
        routerManager.navigationNative(RouterPaths.payRemark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STORE && data != null) {
            settingsPreferences.setPayStoreId(data.getStringExtra("store_id"));
            settingsPreferences.setPayStoreName(data.getStringExtra("store_name"));
            showStore();
        }
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_0:
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
            case R.id.btn_4:
            case R.id.btn_5:
            case R.id.btn_6:
            case R.id.btn_7:
            case R.id.btn_8:
            case R.id.btn_9:
                inputDigit(((TextView) v).getText().charAt(0));
                break;
            case R.id.btn_dian:
                inputDot();
                break;
            case R.id.btn_jia:
                if (expression.length() > 0 && expression.charAt(expression.length() - 1) != '+') {
                    expression.append('+');
                }
                break;
            case R.id.btn_X:
                if (expression.length() > 0) {
                    expression.deleteCharAt(expression.length() - 1);
                }
                break;
            case R.id.btn_clean:
                expression.setLength(0);
                break;
            case R.id.btnResult:
                pay();
                return;
        }
        showExpression();
    }

    /** The amount being typed: what follows the last "+". */
    private String currentAmount() {
        return expression.substring(expression.lastIndexOf("+") + 1);
    }

    private void inputDigit(char digit) {
        String amount = currentAmount();
        int dot = amount.indexOf('.');
        if (dot >= 0 ? amount.length() - dot > 2 : amount.length() >= MAX_INTEGER_DIGITS) {
            return; // two decimals at most
        }
        if (amount.equals("0")) {
            expression.setLength(expression.length() - 1);
        }
        expression.append(digit);
    }

    private void inputDot() {
        String amount = currentAmount();
        if (amount.isEmpty()) {
            expression.append('0');
        } else if (amount.contains(".")) {
            return;
        }
        expression.append('.');
    }

    /** The sum in cents. */
    private long total() {
        long cents = 0;
        for (String amount : expression.toString().split("\\+")) {
            cents += StringUtil2.parseCents(amount);
        }
        return cents;
    }

    private void showExpression() {
        mViewBinding.tvSubResult.setText(expression.toString());
        mViewBinding.tvResult.setText(StringUtil2.formatCents(total()));
    }

    private void pay() {
        long total = total();
        if (total <= 0) {
            showToast(R.string.input_pay_amount);
            return;
        }
        String storeId = settingsPreferences.getPayStoreId();
        if (StringUtil2.isBlank(storeId)) {
            showToast("请先选择门店");
            onTitleClick();
            return;
        }
        Bundle params = new Bundle();
        params.putInt("request_code", 1);
        params.putString("amount", StringUtil2.formatCents(total));
        params.putString("remark", settingsPreferences.getPayRemark(""));
        params.putString("store_name", settingsPreferences.getPayStoreName(""));
        params.putString("store_id", storeId);
        params.putString("user_id", settingsPreferences.getPayUserId());
        routerManager.navigationNative(RouterPaths.storeActivateCapture, params);
    }
}
