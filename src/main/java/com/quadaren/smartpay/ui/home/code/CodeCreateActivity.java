/*
 * Screen for activating a payment code: the user picks a store, names the code, optionally fixes
 * an amount and a cashier, and is then routed to /code/activateCapture with those values in a
 * bundle. initData sets up the rows and the amount filter. The store and cashier pickers are
 * opened for results with request codes 9010 and 907 and read back in onActivityResult. The switch
 * handlers clear tempAmount or the cashier fields when a section is hidden, and widgetClick
 * validates and sends mStoreId, tempAmount and cashier_id.
 */
package com.quadaren.smartpay.ui.home.code;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.ActivityCodeCreateBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.view.TerminalExplainDialog;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.ui.component.IconItemView;
import com.quadaren.ui.component.LabelItemView;

/**
 * activity-激活收款码
 */
@Route(path = "/code/create")
public class CodeCreateActivity extends HemaBindActivity<ActivityCodeCreateBinding> {

    /**
     * Filled from the intent extras named in each annotation; mStoreId and mStoreName are later
     * replaced by a store picked in onActivityResult.
     */
    @Autowired(name = "store_id")
    String mStoreId;
    @Autowired(name = "store_name")
    String mStoreName;
    /**
     * Keeps its initial value when the extra is missing.
     */
    @Autowired(name = "terminal_num")
    int terminal_num;

    /**
     * 保留上一次显示的订单金额。 如果本次不更改金额，则按此金额设置
     */
    private String tempAmount = "";
    /**
     * Number of stores for the login, read in initData; the store row is only made selectable when
     * it is above 1.
     */
    private int store_num;
    /**
     * Chosen cashier; a blank id means none is chosen, which widgetClick rejects while the cashier
     * switch is on. Cleared when the switch is turned off or, for roles other than 2, when the
     * store id changes.
     */
    private String cashier_id = "";
    private String cashier_name = "";

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_code_create;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.code_add);
        navigationBar.setCenterIconResource(R.drawable.ic_arrow_down);

        store_num = settingsPreferences.getLoginStoreNum();

        if (StringUtil2.isNotBlank(mStoreName)) {
            mViewBinding.selectStore.setRightText(mStoreName);
        }

        // With more than one store the row gets an arrow and is enabled, and its right text opens
        // the store picker; with one store it stays as laid out.
        if (store_num > 1) {
            updateItemViewArrow(mViewBinding.selectStore);
        }

        // Role 2 is tied to the logged-in user: the cashier row is disabled and filled with the
        // session's user id and name, and both the cashier picker and the cashier reset on store
        // change skip this role.
        if (role == 2) {
            updateNotModify(mViewBinding.cashier);
            cashier_id = sessionEntity.getUser_id();
            cashier_name = sessionEntity.getUsername();
            mViewBinding.cashier.setRightText(cashier_name);
        }
        // Only a tap on the right text opens the picker, and its result comes back under request
        // code 9010.
        mViewBinding.selectStore.setOnClickItemListener((view, type) -> {
            if (type == IconItemView.ClickArea.RightText & store_num > 1) {
                routerManager.navigationNative(
                        "/store/select",
                        mActivity,
                        9010);
            }
        });

        // 13 characters fit 9 integer digits, a dot, 2 decimals and the 元 suffix that is appended
        // to every displayed amount.
        mViewBinding.payAmount.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        mViewBinding.payAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // tempAmount holds the last accepted amount without the suffix; each branch below
                // either accepts the new input into it or leaves it unchanged, so the rewrite at
                // the end reverts a rejected keystroke.
                String input = charSequence.toString().replace("元", "");
                int old_length = tempAmount.length();
                //输入为上一次显示内容
                if (input.equals(tempAmount)) return;
                // Blank input is stored without rewriting, so the field can be emptied without the
                // suffix being added back.
                if (StringUtil2.isBlank(input)) {
                    tempAmount = input;
                    return;
                } else if (input.startsWith(".")) {
                    tempAmount = "0.";
                } else if (tempAmount.equals("0")) {
                    if (input.substring(1).equals(".")) {
                        tempAmount = input;
                    } else {
                        tempAmount = input.substring(1);
                    }
                } else {
                    // At most two decimals are accepted: 12.34 is kept, while 12.345 leaves
                    // tempAmount at 12.34 and the field is rewritten to it.
                    if (input.contains(".")) {
                        //.后面判断位数
                        if (input.substring(input.indexOf(".") + 1).length() <= 2) {
                            tempAmount = input;
                        }
                    } else {
                        // Whole numbers of up to 9 digits are passed through formatNumber with
                        // pattern #0; a tenth digit is rejected.
                        if (input.length() <= 9) {
                            tempAmount = StringUtil2.formatNumber(input, "#0");
                        }
                    }
                }

                mViewBinding.payAmount.setText(tempAmount + "元");

                // The cursor moves right by the growth in length, e.g. old 12 with 3 typed at
                // start 2 gives 123 and selection 3; when nothing grew, as after a rejected
                // keystroke, it stays at start.
                int new_length = tempAmount.length();
                if (new_length > old_length) {
                    mViewBinding.payAmount.getEditText().setSelection(start + new_length - old_length);
                } else {
                    mViewBinding.payAmount.getEditText().setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cashiers are listed for the current mStoreId; role 2 cannot open the picker, and the
        // result returns under request code 907.
        mViewBinding.cashier.setOnClickItemListener(new IconItemView.OnClickItemListener() {
            @Override
            public void onClickItem(View view, IconItemView.ClickArea type) {
                if (type == IconItemView.ClickArea.RightText & role != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", mStoreId);
                    routerManager.navigationNative(
                            "/cashier/select",
                            bundle,
                            mActivity,
                            907);
                }
            }
        });
    }

    @Override
    protected void dynamicAddSkinView() {
        // Each call registers a view, the attribute to restyle and the resource for it.
        dynamicAddSkinEnableView(mViewBinding.tvSelectTerminal, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.ivMark, "src", R.drawable.ic_icon_mark);
        dynamicAddSkinEnableView(mViewBinding.switchPayAmount, "thumb", R.drawable.selector_switch_thumb);
        dynamicAddSkinEnableView(mViewBinding.switchPayAmount, "track", R.drawable.selector_switch_track);
        dynamicAddSkinEnableView(mViewBinding.payAmount.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.switchCashier, "thumb", R.drawable.selector_switch_thumb);
        dynamicAddSkinEnableView(mViewBinding.switchCashier, "track", R.drawable.selector_switch_track);
        dynamicAddSkinEnableView(mViewBinding.cashier.getRightText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnActivate, "background", R.drawable.btn_blue_selector);
    }

    @OnCheckedChanged(R.id.switchPayAmount)
    protected void payAmountOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mViewBinding.llPayAmount.setVisibility(View.VISIBLE);
        } else {
            tempAmount = "";
            mViewBinding.payAmount.setText("");
            mViewBinding.llPayAmount.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.switchCashier)
    protected void cashierOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mViewBinding.llCashier.setVisibility(View.VISIBLE);
            if (role == 2) {
                cashier_id = sessionEntity.getUser_id();
                cashier_name = sessionEntity.getUsername();
            }
            if (StringUtil2.isBlank(mStoreId)) {
                showToast("请先选择门店");
            }
        } else {
            cashier_id = "";
            cashier_name = "";
            mViewBinding.llCashier.setVisibility(View.GONE);
        }

    }

    /**
     * Strips what removeNonAlphanumeric removes from the code name. Writing the result back
     * re-enters this method, where the text now matches and the loop ends. The cursor goes to the
     * end of the edited range, capped at the new length.
     */
    @OnTextChanged(value = R.id.etCodeName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String originInput = VdsAgent.trackEditTextSilent(mViewBinding.etCodeName).toString();
        String tempResult = StringUtil2.removeNonAlphanumeric(originInput.toString());
        if (!originInput.equals(tempResult)) {
            mViewBinding.etCodeName.setText(tempResult);
            mViewBinding.etCodeName.setSelection(Math.min(start + before, tempResult.length()));
        }
    }

    @Override
    @OnClick({R.id.btnActivate, R.id.ivMark})
    protected void widgetClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btnActivate:
                // Checks run in order and stop at the first failure: store, code name, a nonzero
                // parseCents amount while the amount switch is on, then a cashier while the
                // cashier switch is on.
                if (TextUtils.isEmpty(mStoreName)) {
                    showToast("请选择门店");
                } else if (!TextViewUtil.hasText(mViewBinding.etCodeName)) {
                    showToast("请输入收款码名称");
                } else if (mViewBinding.switchPayAmount.isChecked() && StringUtil2.parseCents(tempAmount) == 0) {
                    showToast("收款金额需大于0.00元");
                } else if (mViewBinding.switchCashier.isChecked() && StringUtil2.isBlank(cashier_id)) {
                    showToast("请选择收银员");
                } else {
                    TextViewUtil.hideKeyboard(getCurrentFocus());
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", mStoreId);
                    bundle.putString("store_name", mStoreName);
                    bundle.putString("code_name", TextViewUtil.getEditTextTrimmed(mViewBinding.etCodeName));
                    // pay_amount carries tempAmount without the 元 suffix, and cashier_id is empty
                    // when the cashier switch is off.
                    bundle.putString("pay_amount", tempAmount);
                    bundle.putString("cashier_id", cashier_id);
                    routerManager.navigationNative("/code/activateCapture", bundle);
                }
                break;
            case R.id.ivMark:
                showTerminalTip();
                break;
            case R.id.selectStore:
                if (store_num > 1) {
                    routerManager.navigationNative(
                            "/store/select",
                            mActivity,
                            9010);
                }
                break;
            default:
                break;
        }
    }

    // 提示窗
    private void showTerminalTip() {
        // The dialog's agree button only dismisses it.
        final TerminalExplainDialog terminalExplainDialog = new TerminalExplainDialog(mActivity);
        terminalExplainDialog.setDialogAgreeClick(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                terminalExplainDialog.dismiss();
            }
        });
        terminalExplainDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored for both request codes.
        if (data == null) return;
        if (requestCode == 9010) {
            if (data.hasExtra("store_name")) {
                // For roles other than 2, choosing a different store id clears the cashier, which
                // was picked for the old store; role 2 keeps its own user.
                if (role != 2 && !TextUtils.equals(mStoreId, data.getStringExtra("store_id"))) {
                    cashier_id = "";
                    cashier_name = "";
                    mViewBinding.cashier.setRightText(cashier_name);
                }
                mStoreName = data.getStringExtra("store_name");
                mStoreId = data.getStringExtra("store_id");
                mViewBinding.selectStore.setRightText(mStoreName);
            }
        } else if (requestCode == 907) {
            // Both extras overwrite the fields directly, so a missing extra leaves its field null.
            cashier_id = data.getStringExtra("cashier_id");
            cashier_name = data.getStringExtra("cashier_name");
            mViewBinding.cashier.setRightText(cashier_name);
        }
    }

    /**
     * Shows the row as fixed: blue text, no arrow, 30dp left padding, disabled.
     */
    private void updateNotModify(LabelItemView itemView) {
        itemView.setRightTextColor(ContextCompat.getColor(this, R.color.font_blue));
        itemView.setRightArrowVisibility(View.GONE);
        itemView.setRightTextMarginRight(DensityUtil.dp2px(15.0F, this));
        itemView.setPadding(DensityUtil.dp2px(30.0F, this), 0, 0, 0);
        itemView.setEnabled(false);
    }

    /**
     * Shows the row as a picker: black text, a visible arrow, 15dp side padding, the selector
     * background, enabled.
     */
    private void updateItemViewArrow(LabelItemView itemView) {
        itemView.setRightTextColor(ContextCompat.getColor(this, R.color.font_black));
        itemView.setRightTextMarginRight(DensityUtil.dp2px(9.0F, this));
        itemView.setRightArrowVisibility(View.VISIBLE);
        itemView.setPadding(DensityUtil.dp2px(15.0F, this), 0, DensityUtil.dp2px(15.0F, this), 0);
        itemView.setBackgroundResource(R.drawable.item_label_bg_selector);
        itemView.setEnabled(true);
    }
}
