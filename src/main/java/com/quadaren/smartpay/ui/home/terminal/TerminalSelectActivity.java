/*
 * Lets the user pick a device type and returns it to the caller. Tapping ll_maya finishes with
 * terminal_type 1, and tapping ll_pc finishes with terminal_type 0, both under result code 9011.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.DataBindingActivity;
import com.quadaren.smartpay.TerminalSelectBinding;
import com.quadaren.smartpay.Route;

/**
 * 选择设备类型
 */
@Route(path = "/terminal/select")
public class TerminalSelectActivity extends DataBindingActivity<TerminalSelectBinding> {

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_terminal_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.select_device_type);
    }

    @Override
    @OnClick({R.id.ll_maya,  R.id.ll_pc})
    protected void widgetClick(View v) {
        // 0 is the default, which the ll_pc branch leaves in place.
        int terminal_type = 0;
        switch (v.getId()) {
            case R.id.ll_maya:
                terminal_type = 1;
                break;
            case R.id.ll_pc:
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("terminal_type", terminal_type);
        // The caller must check for result code 9011 rather than RESULT_OK to read terminal_type.
        setResult(9011, intent);
        finish();
    }
}
