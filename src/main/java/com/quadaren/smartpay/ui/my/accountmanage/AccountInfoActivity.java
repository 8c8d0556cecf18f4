/*
 * Shows a merchant's settlement bank account and, while a change to it is under review, the
 * account before and after that change. The account comes from an Intent extra or, if none was
 * passed, is fetched in onResume. fillViewData then picks what to show from the stored
 * settle_mechanism and the account's verify status; some cases fetch the update history and fill
 * the old section from its before entry and the new section from its after entry. The network
 * callbacks share the loading dialog, the cached account and one-shot retry flags. The right
 * navigation text, set in some cases, opens AccountVerifyActivity with the cached account.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.MerchantRepository;
import com.quadaren.smartpay.base.HemaActivity;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity.response.BankAccUpdHistory;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Route;
import com.quadaren.ui.component.LabelItemView;

@Route(path = "/account/manageInfo")
public class AccountInfoActivity extends HemaActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * From here to account_sub_bank are the views of the current account, or of the before entry
     * when a change is pending.
     */
    @BindView(R.id.tv_account_info)
    TextView tv_account_info;
    @BindView(R.id.account_status)
    LabelItemView account_status;
    @BindView(R.id.sign_account_type)
    LabelItemView sign_account_type;
    @BindView(R.id.bank_account_name)
    LabelItemView bank_account_name;
    @BindView(R.id.bankNum)
    LabelItemView bank_num;
    /**
     * Arrow icon and collapsible panel of the current section; widgetClick toggles them together.
     */
    @BindView(R.id.iv_detail_info)
    ImageView iv_detail_info;
    @BindView(R.id.ll_detail_info)
    LinearLayout ll_detail_info;
    @BindView(R.id.bank_account_phone_num)
    LabelItemView bank_account_phone_num;
    @BindView(R.id.bankAccount)
    LabelItemView bank_account;
    @BindView(R.id.accountSubBank)
    LabelItemView account_sub_bank;

    /**
     * The _new views show the after entry of the update history; fillUpdateAccountInfo is what
     * makes this section visible.
     */
    @BindView(R.id.tv_update_account_info)
    TextView tv_update_account_info;
    @BindView(R.id.ll_update_account_info)
    LinearLayout ll_update_account_info;
    @BindView(R.id.account_status_new)
    LabelItemView account_status_new;
    @BindView(R.id.sign_account_type_new)
    LabelItemView sign_account_type_new;
    @BindView(R.id.bank_account_name_new)
    LabelItemView bank_account_name_new;
    @BindView(R.id.bank_num_new)
    LabelItemView bank_num_new;
    @BindView(R.id.iv_detail_info_new)
    ImageView iv_detail_info_new;
    @BindView(R.id.ll_detail_info_new)
    LinearLayout ll_detail_info_new;

    @BindView(R.id.bank_account_phone_num_new)
    LabelItemView bank_account_phone_num_new;
    @BindView(R.id.bank_account_new)
    LabelItemView bank_account_new;
    @BindView(R.id.account_sub_bank_new)
    LabelItemView account_sub_bank_new;

    /**
     * Expanded state of the two collapsible panels; both start false, so the first tap on a row
     * expands its panel.
     */
    private boolean isShowNewDetailInfo;
    private boolean isShowDetailInfo;
    /**
     * Set from the Intent extra or from the first non-null fetch; read by fillViewData,
     * onRightClick and the history fallbacks.
     */
    private MerchantBankAccountEntity merchantBankAccount;
    private BankAccUpdHistory bankAccUpdHistory;
    private String contractStatus;
    /**
     * Each flag lets its request be reissued once after API code 50303; none is ever reset, so a
     * second 50303 in the same activity shows the error toast instead.
     */
    private boolean bankAccountRetried, clearingRetried, historyRetried;
    /**
     * Read with a default of 0; only the value 1002 turns on the verify-status branches of
     * fillViewData.
     */
    private int settle_mechanism;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.account_info);
        contractStatus = settingsPreferences.getContractStatus();
        settle_mechanism = settingsPreferences.getSettleMechanism(0);

        if (getIntent() != null && getIntent().hasExtra("key_merchant_bank_account")) {
            merchantBankAccount = (MerchantBankAccountEntity) getIntent().getSerializableExtra("key_merchant_bank_account");
        }
    }

    @Override
    public void onRightClick() {
        // The right text can be tapped before any account is cached; then only a toast is shown
        // and nothing opens.
        if (merchantBankAccount == null) {
            ToastUtil2.show("数据出错了，暂不可修改");
            return;
        }
        Intent intent = new Intent(mActivity, AccountVerifyActivity.class);
        intent.putExtra("key_merchant_bank_account", merchantBankAccount);
        startActivity(intent);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (merchantBankAccount == null) {
            // The dialog opened here is closed by whichever callback ends the request chain.
            showDialog();
            scrollView.setVisibility(View.GONE);
            getMerchantBankAccount();
        } else {
            fillViewData();
        }
    }

    /**
     * Example: with mechanism 1002, status 1 hides the content and leaves filling and closing the
     * dialog to the history request, and status 2 fills the old section and adds the modify
     * action; with any other mechanism the old section is filled at once.
     */
    private void fillViewData() {
        if (settle_mechanism == 1002) {
            switch (merchantBankAccount.getVerify_status()) {
                default: {
                    fillOldAccountInfo(merchantBankAccount);
                    dismissDialog();
                    break;
                }
                case 0: {
                    // Hiding first keeps the content off screen until getBankAccUpdHistory has
                    // filled both sections.
                    scrollView.setVisibility(View.GONE);
                    getBankAccUpdHistory();
                    break;
                }
                case 1: {
                    scrollView.setVisibility(View.GONE);
                    getBankAccUpdHistory();
                    break;
                }
                case 2: {
                    fillOldAccountInfo(merchantBankAccount);
                    navigationBar.setRightText(R.string.modify);
                    dismissDialog();
                    break;
                }
                case 3: {
                    scrollView.setVisibility(View.GONE);
                    getBankAccUpdHistory();
                    navigationBar.setRightText(R.string.modify);
                    break;
                }
            }
        } else {
            fillOldAccountInfo(merchantBankAccount);
            dismissDialog();
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    private void fillOldAccountInfo(MerchantBankAccountEntity account) {
        // Every path that shows content goes through here, because it is the only place that makes
        // the scroll view visible again.
        scrollView.setVisibility(View.VISIBLE);

        // The status row uses the text for code 2 whatever the status of the account passed in.
        account_status.setRightText(CommonConstants.verifyStatusTextFromCode(2));
        sign_account_type.setRightText(CommonConstants.accountKindNameFromCode(account.getType()));
        // Account type 2 swaps the name row's caption for the company caption; every other type
        // uses the personal caption.
        if (account.getType() == 2) {
            bank_account_name.setLabelText(R.string.bank_account_company);
        } else {
            bank_account_name.setLabelText(R.string.bank_account_name);
        }
        bank_account_name.setRightText(account.getHolder());
        bank_num.setRightText(StringUtil2.maskBankCard(account.getNumber()));
        bank_account_phone_num.setRightText(StringUtil2.maskPhone(account.getCellphone()));
        bank_account.setRightText(account.getBank_name());
        account_sub_bank.setRightText(account.getBranch_name());
    }

    /**
     * The two headers and the new section become visible together; the status row takes its code
     * from the cached merchantBankAccount, not from account.
     */
    private void fillUpdateAccountInfo(MerchantBankAccountEntity account) {
        tv_account_info.setVisibility(View.VISIBLE);
        tv_update_account_info.setVisibility(View.VISIBLE);
        ll_update_account_info.setVisibility(View.VISIBLE);
        account_status_new.setRightText(CommonConstants.verifyStatusTextFromCode(merchantBankAccount.getVerify_status()));
        sign_account_type_new.setRightText(CommonConstants.accountKindNameFromCode(account.getType()));
        if (account.getType() == 2) {
            bank_account_name_new.setLabelText(R.string.bank_account_company);
        } else {
            bank_account_name_new.setLabelText(R.string.bank_account_name);
        }
        bank_account_name_new.setRightText(account.getHolder());
        bank_num_new.setRightText(StringUtil2.maskBankCard(account.getNumber()));
        bank_account_phone_num_new.setRightText(StringUtil2.maskPhone(account.getCellphone()));
        bank_account_new.setRightText(account.getBank_name());
        account_sub_bank_new.setRightText(account.getBranch_name());
    }

    private void getMerchantBankAccount() {
        // A non-null result is cached and handed to fillViewData, which then decides when the
        // dialog closes; a null result only closes the dialog and leaves the content hidden.
        MerchantRepository.newInstance().fetchMerchantBankAccount(new BaseObserver<MerchantBankAccountEntity>() {

            @Override
            protected void onResponse(MerchantBankAccountEntity entity) {
                if (entity != null) {
                    merchantBankAccount = entity;
                    fillViewData();
                } else {
                    dismissDialog();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                // Code 50303 reissues the same request once; other API errors show
                // the server message, and any other failure only closes the dialog.
                if (e instanceof ApiException) {
                    if (((ApiException) e).getCode() == 50303 && !bankAccountRetried) {
                        bankAccountRetried = true;
                        getMerchantBankAccount();
                    } else {
                        ToastUtil2.show(errorMsg);
                    }
                }
            }
        });
    }

    // settlement_mechanism
    private void getClearingOrganization() {
        // Branches on the fetched count the same way fillViewData branches on settle_mechanism,
        // but reads merchantBankAccount, so the account must already be cached before this is
        // called.
        showDialog();
        MerchantRepository.newInstance().fetchCount(new BaseObserver<Integer>() {

            @Override
            protected void onResponse(Integer count) {
                if (count == 1002) {
                    switch (merchantBankAccount.getVerify_status()) {
                        default: {
                            fillOldAccountInfo(merchantBankAccount);
                            dismissDialog();
                            break;
                        }
                        case 0: {
                            getBankAccUpdHistory();
                            break;
                        }
                        case 1: {
                            getBankAccUpdHistory();
                            break;
                        }
                        case 2: {
                            navigationBar.setRightText(R.string.modify);
                            dismissDialog();
                            break;
                        }
                        case 3: {
                            getBankAccUpdHistory();
                            navigationBar.setRightText(R.string.modify);
                        }
                    }
                } else {
                    fillOldAccountInfo(merchantBankAccount);
                    dismissDialog();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Same one-time 50303 retry as getMerchantBankAccount, tracked by its own flag.
                dismissDialog();
                if (e instanceof ApiException) {
                    if (((ApiException) e).getCode() == 50303 && !clearingRetried) {
                        clearingRetried = true;
                        getClearingOrganization();
                    } else {
                        ToastUtil2.show(errorMsg);
                    }
                }
            }
        });
    }

    private void getBankAccUpdHistory() {
        // A record with an after entry fills the old section from before and the new section from
        // after; a null record or a missing after entry fills only the old section from the cached
        // account. The dialog closes in both branches.
        MerchantRepository.newInstance().fetchBankAccUpdHistory(new BaseObserver<BankAccUpdHistory>() {

            @Override
            protected void onResponse(BankAccUpdHistory updHistory) {
                if (updHistory != null && updHistory.getAfter() != null) {
                    bankAccUpdHistory = updHistory;
                    fillOldAccountInfo(bankAccUpdHistory.getBefore());
                    fillUpdateAccountInfo(bankAccUpdHistory.getAfter());
                } else {
                    fillOldAccountInfo(merchantBankAccount);
                }
                dismissDialog();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                // An API error other than a first 50303 only shows the toast, so content hidden by
                // fillViewData stays hidden.
                if (e instanceof ApiException) {
                    if (((ApiException) e).getCode() == 50303 && !historyRetried) {
                        historyRetried = true;
                        getBankAccUpdHistory();
                    } else {
                        ToastUtil2.show(errorMsg);
                    }
                } else {
                    ToastUtil2.show(errorMsg);
                    fillOldAccountInfo(merchantBankAccount);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_detail_info, R.id.rl_detail_info_new})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_detail_info:
                if (!isShowDetailInfo) {
                    isShowDetailInfo = true;
                    iv_detail_info.setImageResource(R.drawable.ic_arrow_up);
                    ll_detail_info.setVisibility(View.VISIBLE);
                } else {
                    isShowDetailInfo = false;
                    iv_detail_info.setImageResource(R.drawable.ic_arrow_down);
                    ll_detail_info.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_detail_info_new:
                if (!isShowNewDetailInfo) {
                    isShowNewDetailInfo = true;
                    iv_detail_info_new.setImageResource(R.drawable.ic_arrow_up);
                    ll_detail_info_new.setVisibility(View.VISIBLE);
                    // Posting delays the scroll until the expanded panel has been laid out, so the
                    // full scroll can reach the panel's new bottom.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    isShowNewDetailInfo = false;
                    iv_detail_info_new.setImageResource(R.drawable.ic_arrow_down);
                    ll_detail_info_new.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the superclass so its handling still runs.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
    }
}
