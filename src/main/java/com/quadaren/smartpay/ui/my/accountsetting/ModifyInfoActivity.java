/*
 * Provides a single-field editor reused for several kinds of account info, chosen by operate.
 * initData shapes the input from operate, and complete validates the trimmed text by the same
 * value before returning it with setResult under modify_data. Names (operate 2 with request code
 * 912 or 925) take an extra path. afterPwdTextChanged keeps the shared length field and the
 * counter label current, and checkName tests that length and the characters. checkSensitiveWord
 * then asks the server before the result is returned, or shows the matched words masked with x.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.ModifyUserInfoBinding;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.entity2.response.SensitiveWordEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/modify/info")
public class ModifyInfoActivity extends HemaBindActivity<ModifyUserInfoBinding> {

    /**
     * Selects which kind of value is edited. The default -1 matches no case, so it skips every
     * input setup and every check in complete.
     */
    @Autowired(name = "setting_request_code")
    int operate = -1;

    /**
     * With operate 2, this picks the name limit: 912 allows 64 and 925 allows 15. Other values
     * apply no limit.
     */
    @Autowired(name = "request_code")
    int requestCode = 0;

    @Autowired(name = "page_title")
    String title;

    @Autowired(name = "modify_data")
    String data;

    @Autowired(name = "hint_text")
    String hint_text;

    @Autowired(name = "error_tip")
    String error_tip;

    /**
     * Set by afterPwdTextChanged on each edit and read by checkName, so the limit check uses the
     * value from the most recent edit.
     */
    private int length;

    private List<String> sensitiveWords;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This title is replaced by the launcher's title a few lines below.
        navigationBar.setTitleText(R.string.modify_user_name);
        navigationBar.setRightText(R.string.complete);
        switch (operate) {
            case 1:
                mViewBinding.etInfo.setInputType(InputType.TYPE_CLASS_PHONE);
                // Case 1 caps phone input at 11 characters; case 7 below allows 13.
                mViewBinding.etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 4:
            case 8:
                mViewBinding.etInfo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 5:
                mViewBinding.etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 7:
                mViewBinding.etInfo.setInputType(InputType.TYPE_CLASS_PHONE);
                mViewBinding.etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case 2:
                // The counter is shown only for the two name request codes; with any other code
                // tvWordNum keeps its layout visibility.
                if (requestCode == 912) {
                    mViewBinding.tvWordNum.setText("0/64");
                    mViewBinding.tvWordNum.setVisibility(View.VISIBLE);
                } else if (requestCode == 925) {
                    mViewBinding.tvWordNum.setText("0/15");
                    mViewBinding.tvWordNum.setVisibility(View.VISIBLE);
                }
                break;
        }
        navigationBar.setTitleText(title);
        mViewBinding.etInfo.setText(data);
        mViewBinding.etInfo.setHint(hint_text);
        // The cursor moves to the end of the prefilled text only when that text is not blank.
        if (StringUtil2.isNotBlank(data)) {
            mViewBinding.etInfo.setSelection(data.length());
        }
        TextViewUtil.focusAndShowKeyboard(mViewBinding.etInfo, 200L);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        complete();
    }

    private void complete() {
        String content = mViewBinding.etInfo.getText().toString().trim();

        // Each case returns early with a toast on failure, so reaching the end means the text is
        // accepted. Unlisted operate values accept any text, including empty text.
        switch (operate) {
            case 1:
                if (TextUtils.isEmpty(content)) {
                    showToast(error_tip);
                    return;
                } else if (!PhoneUtils.isPhoneNumber(content)) {
                    showToast("手机号码输入不合法");
                    return;
                }
                break;
            case 4:
                // This case uses isBlank where others use isEmpty; the text is already trimmed.
                if (StringUtil2.isBlank(content)) {
                    showToast(error_tip);
                    return;
                } else if (!StringUtil2.isEmail(content)) {
                    showToast("邮箱输入不合法");
                    return;
                }
                break;
            case 5:
                if (TextUtils.isEmpty(content)) {
                    showToast(error_tip);
                    return;
                }
                break;
            case 6:
                if (TextUtils.isEmpty(content)) {
                    showToast(error_tip);
                    return;
                } else if (!StringUtil2.containsChinese(content)) {
                    showToast("请录入联系人的中文名称");
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(content)) {
                    showToast(error_tip);
                    return;
                }

                // For the two name codes, success continues asynchronously in checkSensitiveWord,
                // so this method returns without setting a result either way.
                if (requestCode == 912) {
                    if (checkName(content, 64)) {
                        checkSensitiveWord(content);
                    }
                    return;
                }

                if (requestCode == 925) {
                    if (checkName(content, 15)) {
                        checkSensitiveWord(content);
                    }
                    return;
                }

                // Under operate 2, other request codes need only non-empty text.
                break;
            case 3:
                if (TextUtils.isEmpty(content)) {
                    showToast(error_tip);
                    return;
                }
                break;
            case 7:
                // Cases 7 and 8 accept empty text, but non-empty text must be valid.
                if (StringUtil2.isNotBlank(content) && !PhoneUtils.isPhoneNumber(content)) {
                    showToast("联系电话输入不合法");
                    return;
                }
                break;
            case 8:
                if (StringUtil2.isNotBlank(content) && !StringUtil2.isEmail(content)) {
                    showToast("联系邮箱输入不合法");
                    return;
                }
                break;
        }
        // The trimmed text is returned under modify_data, the same key used to prefill this
        // screen.
        Intent data = new Intent();
        data.putExtra("modify_data", content);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads the length field rather than input, so it depends on afterPwdTextChanged having run
     * for the current text. With maxLength 64, a length of 64 passes and 65 shows the limit toast.
     * The text must then pass isAlphanumericChinese and must not be all digits, so a name like 123
     * is rejected.
     */
    private boolean checkName(String input, int maxLength) {
        if (length > maxLength) {
            showToast("超出字符数限制");
            return false;
        } else {
            if (StringUtil2.isAlphanumericChinese(input) && !StringUtil2.isDigits(input)) {
                return true;
            } else {
                showToast("汉字／数字／字母组合，不可全为数字");
                return false;
            }
        }
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_info, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPwdTextChanged(Editable s) {
        // The count comes from StringUtil2.byteLength with the GBK charset name, so it can differ
        // from the character count. The label turns red once it reaches the limit, so 64/64 is
        // red, while checkName rejects only values above the limit.
        length = StringUtil2.byteLength(s.toString(), "GBK");
        if (requestCode == 912) {
            mViewBinding.tvWordNum.setText(length + "/" + 64);
            if (length >= 64) {
                mViewBinding.tvWordNum.setTextColor(ContextCompat.getColor(this, R.color.font_red));
            } else {
                mViewBinding.tvWordNum.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            }
        } else if (requestCode == 925) {
            mViewBinding.tvWordNum.setText(length + "/" + 15);
            if (length >= 15) {
                mViewBinding.tvWordNum.setTextColor(ContextCompat.getColor(this, R.color.font_red));
            } else {
                mViewBinding.tvWordNum.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
            }
        }
    }

    /**
     * Has no body, though the binding still forwards every change to it.
     */
    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_info, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void checkSensitiveWord(String text) {
        showDialog();
        // The request body is a JSON object with the name under content.
        String json = String.format("{\"content\":\"%s\"}", text);
        // The progress dialog shown above is dismissed in both the response and the failure
        // callbacks.
        CommonRepository.getInstance().checkSensitiveWords(json, new BaseObserver<ArrayList<SensitiveWordEntity>>() {
            @Override
            protected void onResponse(ArrayList<SensitiveWordEntity> response) {
                dismissDialog();
                // A null or empty list means no words matched, so the name is returned the same
                // way complete would return it.
                if (response == null || response.isEmpty()) {
                    Intent data = new Intent();
                    data.putExtra("modify_data", text);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Each matched value is replaced by x repeated to its length, so a
                    // two-character match becomes xx. The masked text is then shown so the user
                    // can adjust the name.
                    String replacement = text;
                    for (SensitiveWordEntity sensitiveWord : response) {
                        replacement = replacement.replaceAll(sensitiveWord.getValue(),
                                StringUtil2.repeat("x", sensitiveWord.getValue().length()));
                    }
                    showSensitiveWordDialog(replacement);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, String errorMessage) {
                // On failure the dialog closes and the page stays open; this class shows no
                // message.
                dismissDialog();
            }
        });
    }

    private void showSensitiveWordDialog(String replacement) {
        // Only the first button gets a label and both callbacks are empty, so the dialog just
        // informs and the page stays open for editing.
        DialogBuilder.confirm("提示", "名称中含有敏感词：\n\n" + replacement + "\n\n请调整后重新提交",
                new DialogActionListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }
                }
        ).setButtons("好的", "").show();
    }

}
