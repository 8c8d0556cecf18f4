/*
 * Shows three guide steps, each with its opening characters tinted in the skin's blue, and a
 * button that closes the screen. initData reads each step's text as laid out and writes it back as
 * a colored span. The layout comes from initLayout, and dynamicAddSkinView registers the button
 * background for skinning.
 */
package com.quadaren.smartpay.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.BaseActivity;
import com.quadaren.smartpay.SkinManager;

public class PrinterGuideActivity extends BaseActivity {
    @BindView(R.id.tv_guide_step_1)
    TextView tv_guide_step_1;

    @BindView(R.id.tv_guide_step_2)
    TextView tv_guide_step_2;

    @BindView(R.id.tv_guide_step_3)
    TextView tv_guide_step_3;

    @BindView(R.id.btn_add_printer)
    Button btn_add_printer;

    private String formatBlue = "<font color='#2E79A5'>%1$s</font>";
    private String formatGray = "<font color='#666666'>%1$s</font>";

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.printer_guide);

        setGuideText(tv_guide_step_1,tv_guide_step_1.getText().toString());
        setGuideText(tv_guide_step_2,tv_guide_step_2.getText().toString());
        setGuideText(tv_guide_step_3,tv_guide_step_3.getText().toString());
    }

    /**
     * Colors characters 0 through 5, so each step text needs at least six characters or setSpan
     * throws IndexOutOfBoundsException. The color is read from SkinManager at call time, so it
     * follows the current skin. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end
     * take the color too.
     */
    private void setGuideText(TextView tv_guide_step,String step) {
        SpannableString spannableString = new SpannableString(step);
        spannableString.setSpan(new ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.font_blue)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_guide_step.setText(spannableString);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(btn_add_printer,"background", R.drawable.btn_blue_modify_selector);
    }

    @OnClick({R.id.btn_add_printer})
    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_printer:
                // Finishing returns to whatever screen is below this one, since PrinterActivity
                // finished itself before starting this screen.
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
        return R.layout.activity_printer_guide;
    }
}
