/*
 * Shows the invoice service screen. Tapping btn_open saves the open-invoice setting as true in
 * SettingsPreferences and closes the screen. ll_player and the click handler are wired up by
 * InvoiceActivity_ViewBinding.
 */
package com.quadaren.smartpay.ui.home.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.entity2.SettingsPreferences;

@Route(path = "/invoice/main")
public class InvoiceActivity extends BaseActivity {

    @BindView(value = R.id.ll_player)
    LinearLayout ll_player;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.invoice_service);
    }


    @OnClick(value = {R.id.btn_open})
    @Override
    protected void widgetClick(View v) {
        // Only btn_open is bound to this handler; any other view id does nothing.
        if (v.getId() == R.id.btn_open) {
            SettingsPreferences.getInstance().setOpenInvoice(true);
            finish();
        }
    }
}
