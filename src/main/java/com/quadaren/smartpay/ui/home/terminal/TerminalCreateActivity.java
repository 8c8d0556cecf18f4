/*
 * Collects a store, a device type and a display name, asks the server for a terminal activation
 * code, then opens the activate screen with that code. The store may arrive preset through
 * injection or be picked on /store/select with request 9010. The type comes from /terminal/select
 * with request 9011, and both picker results land in onActivityResult. The generate button runs
 * the checks in activateTerminal before createActivationCode builds the request.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TerminalCreateBinding;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.TerminalRequest;
import com.quadaren.smartpay.entity2.response.TerminalCreateEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.view.TerminalExplainDialog;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.ui.component.IconItemView;
import com.quadaren.ui.component.LabelItemView;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/terminal/create")
public class TerminalCreateActivity extends HemaBindActivity<TerminalCreateBinding> {
    @Autowired(name = "store_id")
    String mStoreId;
    @Autowired(name = "store_name")
    String mStoreName;
    /**
     * Number of stores for the logged-in account, read in initData. The store picker opens only
     * when this is greater than 1.
     */
    private int store_num;
    /**
     * Device type code from the type picker. A value of 1 shows as 码雅, and any other value,
     * including the default 0, shows as PC.
     */
    private int maya;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_terminal_create;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        store_num = settingsPreferences.getLoginStoreNum();
        navigationBar.setTitleText(R.string.add_device);
        // A preset store name is shown as is. Otherwise the store row gets the arrow style and is
        // enabled so it can be tapped.
        if (StringUtil2.isNotBlank(mStoreName)) {
            mViewBinding.selectStoreItem.setRightText(mStoreName);
        } else {
            updateItemViewArrow(mViewBinding.selectStoreItem);
        }
        // Only a tap on the right text opens the picker, and only when the account has more than
        // one store. With a single store the tap does nothing.
        mViewBinding.selectStoreItem.setOnClickItemListener((v, type) -> {
                if (type == IconItemView.ClickArea.RightText&&store_num>1) {
                    routerManager.navigationNative("/store/select", mActivity, 9010);
                }
        });
        mViewBinding.selectTerminalItem.setOnClickItemListener(new IconItemView.OnClickItemListener() {
            @Override
            public void onClickItem(View v, IconItemView.ClickArea type) {
                routerManager.navigationNative("/terminal/select", mActivity, 9011);
            }
        });
        updateItemViewArrow(mViewBinding.selectTerminalItem);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.markImage, "src", R.drawable.ic_icon_mark);
        dynamicAddSkinEnableView(mViewBinding.generateButton, "background", R.drawable.btn_blue_selector);
    }

    /**
     * Makes a row look tappable: black right text with a 9 dp margin, a visible arrow, 15 dp side
     * padding, a selector background, and enabled state.
     */
    private void updateItemViewArrow(LabelItemView id) {
        id.setRightTextColor(ContextCompat.getColor(this, R.color.font_black));
        id.setRightTextMarginRight(DensityUtil.dp2px(9, this));
        id.setRightArrowVisibility(View.VISIBLE);
        id.setPadding(DensityUtil.dp2px(15, this), 0, DensityUtil.dp2px(15, this), 0);
        id.setBackgroundResource(R.drawable.item_label_bg_selector);
        id.setEnabled(true);
    }

    @Override
    @OnClick({R.id.ivMark, R.id.btnGenerate})
    protected void widgetClick(View view) {
        // The binding routes only ivMark and btnGenerate here. The store and terminal cases repeat
        // the navigation done by the row listeners.
        switch (view.getId()) {
            case R.id.selectStore: {
                if (store_num>1)
                    routerManager.navigationNative("/store/select", mActivity, 9010);
                break;
            }
            case R.id.selectTerminal: {
                routerManager.navigationNative("/terminal/select", mActivity, 9011);
                break;
            }
            case R.id.btnGenerate: {
                activateTerminal();
                break;
            }
            case R.id.ivMark: {
                showTerminalTip();
                break;
            }
        }
    }

    /**
     * Removes whatever removeNonAlphanumeric strips and writes the result back. The setText call
     * fires this method again, but the text then already equals its filtered form, so it stops
     * there. For example, typing "-" after "ab" gives start 2 and before 0, "ab-" becomes "ab",
     * and the cursor goes to min(2, 2) = 2.
     */
    @OnTextChanged(value = R.id.etTerminalName, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = VdsAgent.trackEditTextSilent(mViewBinding.terminalNameEdit).toString();
        String formatStr = StringUtil2.removeNonAlphanumeric(str.toString());
        if (!str.equals(formatStr)) {
            mViewBinding.terminalNameEdit.setText(formatStr);
            mViewBinding.terminalNameEdit.setSelection(Math.min(start + before, formatStr.length()));
        }
    }

    private void showTerminalTip() {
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

    /**
     * Request codes match those passed to navigationNative. A result is used only when data
     * carries the expected extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9010) {
            if (data != null && data.hasExtra("store_name")) {
                mStoreName = data.getStringExtra("store_name");
                mStoreId = data.getStringExtra("store_id");
                mViewBinding.selectStoreItem.setRightText(mStoreName);
                // Choosing a store also resets the display name to the merchant name from the
                // session.
                String terDefaultName = ApplicationEx.getInstance().getSessionEntity().getMerchant_name();
                mViewBinding.terminalNameEdit.setText(terDefaultName);
            }
        } else if (requestCode == 9011) {
            if (data != null && data.hasExtra("terminal_type")) {
                maya = data.getIntExtra("terminal_type", 0);
                // For example, terminal_type 1 shows 码雅, while 2, or a missing extra read as 0,
                // shows PC.
                mViewBinding.selectTerminalItem.setRightText((maya==1? "码雅":"PC"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void activateTerminal() {
        // Checks run in order and stop at the first failure: a store is chosen, a device type is
        // chosen (the row text no longer equals the hint), then the name is non-empty.
        if (TextUtils.isEmpty(mStoreId)) {
            showToast("请选择门店");
        } else if (TextViewUtil.isTextSameAsResource(mViewBinding.selectTerminalItem.getRightText(), this, R.string.select_device_type_hint)) {
            showToast(R.string.select_device_type_hint);
        } else if (!TextViewUtil.hasText(mViewBinding.terminalNameEdit)) {
            showToast("请输入终端显示名");
        } else {
            createActivationCode();
        }
    }

    private void createActivationCode() {
        // Requests a code with a usage limit of 1 for the chosen store and type, and uses the
        // trimmed display name.
        TerminalRequest request = new TerminalRequest().setUsage_limits(1).setMaya(maya).setStore_id(mStoreId);
        final String name = TextViewUtil.getEditTextTrimmed(mViewBinding.terminalNameEdit);
        request.setDefault_terminal_name(name);
        TerminalManager.getInstance().createTerminalCode(request, new BaseObserver<TerminalCreateEntity>() {
            @Override
            protected void onResponse(TerminalCreateEntity response) {
                String type = maya==1? "码雅设备":"PC设备";
                // The bundle keys match the @Autowired names on TerminalActivateActivity, which
                // shows these four values.
                Bundle bundle = new Bundle();
                bundle.putString("terminal_name", name);
                bundle.putString("terminal_type", type);
                bundle.putString("terminal_store", mStoreName);
                bundle.putString("terminal_code", response.getCode());
                routerManager.navigationNative("/terminal/activate", bundle);
                // Closing this screen means Back from the activate screen does not return to the
                // filled-in form.
                finish();
            }

            @Override
            protected void onFailure(Throwable throwable, String msg) {
                if (throwable instanceof HttpException) {
                    int responseCode = ((HttpException) throwable).code();
                    // A 460 response resends the same request without a toast. Any other failure,
                    // HTTP or not, shows the message after the failure prefix.
                    if (responseCode == 460) {
                        // retry the request
                        createActivationCode();
                        return;
                    }
                }
                showToast("激活失败:" + msg);
            }
        });
    }
}
