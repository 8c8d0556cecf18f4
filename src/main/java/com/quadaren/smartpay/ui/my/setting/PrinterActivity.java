/*
 * Shows a printer intro screen with an image sized from the screen width and one button that opens
 * the printer guide. The base activity takes the layout from initLayout, and initData then sets
 * the title and the image size. dynamicAddSkinView registers the button background for skinning.
 * widgetClick receives the button clicks that the generated binding routes to it.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.DensityUtil;

public class PrinterActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar mNavigationController;

    @BindView(R.id.iv_splash_logo)
    ImageView iv_splash_logo;

    @BindView(R.id.btn_use)
    Button btn_use;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.printer);
        // Width is a fixed fraction of the screen width and height a fixed fraction of that width,
        // each truncated by the int cast; for a 1080-pixel screen, width = 947 and height = 571.
        int width = (int)(0.8773333333333333 * DensityUtil.getScreenWidth(this));
        int height = (int)(0.6033434650455927 * width);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        iv_splash_logo.setLayoutParams(params);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(btn_use,"background", R.drawable.btn_blue_modify_selector);
    }

    @OnClick({R.id.btn_use})
    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                startActivity(new Intent(this, PrinterGuideActivity.class));
                // Finishing right after the start takes this screen off the back stack, so leaving
                // the guide does not return here.
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_printer;
    }
}
