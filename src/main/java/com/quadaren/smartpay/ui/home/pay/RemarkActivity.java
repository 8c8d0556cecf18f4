/*
 * Edits the payment remark. The field starts with the remark held by settingsPreferences, and
 * characters rejected by StringUtil2.removeInvalidChars are stripped as they are typed. A counter
 * shows the length out of 30. Save stores the trimmed text and returns it to the caller as the
 * "remark" extra with RESULT_OK. Both text handlers and the Save click reach this class through
 * RemarkActivity_ViewBinding.
 */
package com.quadaren.smartpay.ui.home.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityRemarkBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.base.HemaBindActivity;

@Route(path = "/pay/remark")
public class RemarkActivity extends HemaBindActivity<ActivityRemarkBinding> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.remark);
        navigationBar.setRightText(R.string.clear);

        mViewBinding.etRemark.setText(settingsPreferences.getPayRemark());
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_remark;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnSave, "background", R.drawable.btn_blue_selector);
    }

    @Override
    public void onRightClick() {
        // Clearing only empties the field, and the stored remark changes only on Save. The text
        // callbacks then reset the counter to 0/30.
        mViewBinding.etRemark.setText("");
    }

    @OnClick({R.id.btnSave})
    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // The text is trimmed, so surrounding spaces are neither stored nor returned. An
                // empty field stores and returns an empty string.
                String remark = mViewBinding.etRemark.getText().toString().trim();
                settingsPreferences.setPayRemark(remark);
                Intent intent = new Intent();
                intent.putExtra("remark", remark);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    @OnTextChanged(value = R.id.etRemark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        String editable = mViewBinding.etRemark.getText().toString();
        String str = StringUtil2.removeInvalidChars(editable.toString());
        // The field is rewritten only when something was removed. The setText below calls this
        // handler again, but the text is already clean by then, so this check stops the repeat.
        if (!editable.equals(str)) {
            mViewBinding.etRemark.setText(str);
            // Places the cursor after the inserted text, less every removed character. For
            // example, with start 2, lengthAfter 3 and one character removed (5 down to 4), the
            // selection is 2 + 3 - 1 = 4.
            int selection = start + lengthAfter - (editable.length() - str.length());
            // The value is clamped to 0..length because removals before the edit point can push it
            // out of range, and setSelection would reject that.
            mViewBinding.etRemark.setSelection(Math.max(0, Math.min(selection, str.length())));
        }
    }

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    @OnTextChanged(value = R.id.etRemark,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPwdTextChanged(Editable editable) {
        int count = editable.length();
        // Counts every character, including spaces that Save later trims, against a fixed 30.
        mViewBinding.tvWordNum.setText(count + "/30");
    }
}
