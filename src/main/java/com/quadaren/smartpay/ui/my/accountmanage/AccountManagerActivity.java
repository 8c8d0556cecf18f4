/*
 * Shows the merchant's settlement card and account entries, switching between a certified and an
 * uncertified layout by contract status. initData reads the cached status. "success" shows the
 * certified layout and fetches the bank account. Any other value shows the uncertified layout and
 * asks the server for the status; that status is cached and, on "success", leads to the same bank
 * account fetch. A fetched account fills the card and triggers the clearing organization lookup,
 * which may add a verify status note. Both lookups retry once on ApiException code 50303.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.ChannelRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity;
import com.quadaren.ui.component.LabelItemView;
import com.brisatix.upay.util.ToastUtil;

@Route(path = "/account/manage")
public class AccountManagerActivity extends HemaBindActivity {

    @BindView(R.id.ll_account_info)
    LinearLayout ll_account_info;

    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;

    @BindView(R.id.ll_bank_card)
    LinearLayout ll_bank_card;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;

    @BindView(R.id.tv_pay_account)
    TextView tv_pay_account;

    @BindView(R.id.btn_certify)
    Button btn_certify;

    @BindView(R.id.account_info)
    LabelItemView account_info;

    @BindView(R.id.pay_query)
    LabelItemView pay_query;

    @BindView(R.id.tv_verify_status)
    TextView tv_verify_status;

    /**
     * Set only by a non-null bank account response. It stays null until then and is passed as-is
     * to the account info screen.
     */
    private MerchantBankAccountEntity merchantBankAccount;

    private MerchantEntity mMerchant;

    private String contractStatus;

    /**
     * One-shot flags that limit each of the two lookups to a single retry per activity instance;
     * they are never reset.
     */
    private boolean bankAccountRetried, clearingRetried;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void dynamicAddSkinView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.account_manage);
        ll_bank_card.setVisibility(View.GONE);
        // Card width is the screen width minus 20dp, matching the 10dp margins on each side, and
        // height is width times 0.50666…. For a 1080px screen at density 3 this gives 1020 by 516
        // px.
        int width = DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(20.0f, this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int)(width * 0.5066666666666667));
        lp.setMargins(DensityUtil.dp2px(10.0f, this), DensityUtil.dp2px(10.0f, this), DensityUtil.dp2px(10.0f, this), DensityUtil.dp2px(10.0f, this));
        rl_bank_card.setLayoutParams(lp);
        // The cached status decides the first layout. equals is called on it, so the preference
        // must not return null.
        contractStatus = settingsPreferences.getContractStatus();
        // Opened once for both paths. Every path ends in dismissDialog, either directly in
        // getMerchant or through getMerchantBankAccount's callbacks.
        showDialog();
        if (contractStatus.equals("success")) {
            showCertified();
            getMerchantBankAccount();
        } else {
            showNotCertified();
            getMerchant();
        }
    }

    /**
     * Both layouts show the card. They differ only in card background, the pay account text, the
     * account info section and the certify button.
     */
    private void showCertified() {
        ll_bank_card.setVisibility(View.VISIBLE);
        rl_bank_card.setBackgroundResource(R.drawable.bg_gradient_blue_account);
        tv_pay_account.setVisibility(View.VISIBLE);
        ll_account_info.setVisibility(View.VISIBLE);
        btn_certify.setVisibility(View.GONE);
    }

    private void showNotCertified() {
        ll_bank_card.setVisibility(View.VISIBLE);
        rl_bank_card.setBackgroundResource(R.drawable.bg_gradient_gray_account);
        tv_pay_account.setVisibility(View.GONE);
        ll_account_info.setVisibility(View.GONE);
        btn_certify.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only after merchantBankAccount was set from a non-null response; the card number is
     * shown masked.
     */
    private void fillViewData() {
        tv_bank_name.setText(merchantBankAccount.getBank_name());
        tv_bank_num.setText(StringUtil2.maskBankCard(merchantBankAccount.getNumber()));
    }

    private void getMerchant() {
        ChannelRepository.getInstance().getMerchantContractStatus(sessionEntity.getTenant_sn(),
                sessionEntity.getMerchant_sn(), new BaseObserver<MerchantContractStatus>() {
                    @Override
                    protected void onResponse(MerchantContractStatus response) {
                        if (response != null) {
                            // The server status overwrites the cache, so the next open takes the
                            // direct path when it is "success".
                            contractStatus = response.getStatus();
                            settingsPreferences.setContractStatus(contractStatus);
                            if (contractStatus.equals("success")) {
                                showCertified();
                                getMerchantBankAccount();
                            } else {
                                dismissDialog();
                            }
                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMessage) {
                        dismissDialog();
                    }
                });
    }

    private void getMerchantBankAccount() {
        MerchantRepository.newInstance().fetchMerchantBankAccount(new BaseObserver<MerchantBankAccountEntity>() {
            @Override
            protected void onResponse(MerchantBankAccountEntity response) {
                // Dismissed before the response is checked. A null response leaves the card texts
                // blank and skips the clearing lookup.
                dismissDialog();
                if (response != null) {
                    merchantBankAccount = response;
                    fillViewData();
                    getClearingOrganization();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
                if (e instanceof ApiException) {
                    // Code 50303 re-issues the same request once. Other
                    // ApiException codes show the server message, and failures of any other type
                    // show nothing.
                    if (((ApiException) e).getCode() == 50303 && !bankAccountRetried) {
                        bankAccountRetried = true;
                        // The retry runs after the dialog was dismissed, so no progress dialog
                        // shows while it is pending.
                        getMerchantBankAccount();
                    } else {
                        ToastUtil.toast(mActivity, errorMessage);
                    }
                }
            }
        });
    }

    private void getClearingOrganization() {
        // 清算机构
        MerchantRepository.newInstance().fetchCount(new BaseObserver<Integer>() {
            @Override
            protected void onResponse(Integer response) {
                // Stores the response in preferences whatever its value, before the check below.
                settingsPreferences.setSettleMechanism(response);
                // Only response 1002 can add a status note, and only when verify status is not 2.
                // The text is wrapped in parentheses, so a status text "X" shows as "(X)".
                if (response == 1002) {
                    if (merchantBankAccount.getVerify_status() != 2) {
                        tv_verify_status.setText("(" + CommonConstants.verifyStatusTextFromCode(merchantBankAccount.getVerify_status()) + ")");
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                if (e instanceof ApiException) {
                    // Same handling as in getMerchantBankAccount: code 50303 re-issues the
                    // request once, and only other ApiException codes show a message.
                    if (((ApiException) e).getCode() == 50303 && !clearingRetried) {
                        clearingRetried = true;
                        getClearingOrganization();
                    } else {
                        ToastUtil.toast(mContext, errorMessage);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.account_info, R.id.pay_query, R.id.btn_certify})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.account_info:
                Intent intent = new Intent(this, AccountInfoActivity.class);
                // Passes whatever merchantBankAccount holds at tap time, which is null before a
                // bank account response has arrived.
                intent.putExtra("key_merchant_bank_account", merchantBankAccount);
                startActivity(intent);
                break;
            case R.id.pay_query:
                Intent intent2 = new Intent(mActivity, PayQueryActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_certify:
                Intent mIntent = new Intent(this, MerchantManageActivity.class);
                // The merchant is re-read from preferences on each tap and sent as JSON in the
                // "merchant" extra.
                mMerchant = settingsPreferences.getMerchantEntity();
                mIntent.putExtra("merchant", GsonUtil.toJson3(mMerchant));
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
    }
}
