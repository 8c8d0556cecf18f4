/*
 * Displays one terminal's name, store, serial and channel name from the injected record, and adds
 * no skin views.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.os.Bundle;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TerminalDetailBinding;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.response.TerminalEntity;

@Route(path = "/terminal/detail")
public class TerminalDetailActivity extends HemaBindActivity<TerminalDetailBinding> {

    @Autowired(name = "terminal")
    TerminalEntity terminal;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_terminal_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.device_manager);
        // Relies on injection having set terminal before initData runs. Each getter fills one text
        // view.
        mViewBinding.nameView.setText(terminal.getName());
        mViewBinding.storeView.setText(terminal.getStore_name());
        mViewBinding.codeView.setText(terminal.getSn());
        // CommonConstants.channelNameFromCode turns the type code into the channel name shown
        // here.
        mViewBinding.typeView.setText(CommonConstants.channelNameFromCode(terminal.getType()));
    }

    @Override
    protected void dynamicAddSkinView() {
    }
}
