/*
 * Collects a new staff member's name, phone, store and roles, creates a merchant user, and opens
 * the activation screen with the returned entity. role_ids holds the position role at index 0,
 * which the radio group overwrites. When present, the refund role sits at index 1, and the switch
 * appends or removes it. The store comes from the session when the login has exactly one store.
 * Otherwise it comes from the /store/select screen, whose result returns through onActivityResult
 * under request code 9010.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.AccountRepository;
import com.quadaren.smartpay.CashierCreateBinding;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SkinAttr;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.request.AccountRequest;
import com.quadaren.smartpay.entity2.request.MerchantUserRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.IconItemView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cashier/create")
public class CashierCreateActivity extends HemaBindActivity<CashierCreateBinding> {
    private String cellphone;
    private String username;
    private String store_id;
    private String store_name;
    /**
     * This is the login's store count. A value of 1 pre-fills the session store, a value above 1
     * enables the store picker, and any other value leaves store_id blank, so widgetClick refuses
     * to continue.
     */
    private int store_num;
    /**
     * Index 0 holds the position role and index 1, when present, the refund role. Both the radio
     * listener's set(0, …) and the switch's remove(1) depend on this layout.
     */
    private List<String> role_ids = new ArrayList<>();
    /**
     * Default password that createAccount sends when the phone number has no account yet.
     */
    private String password = "123456";

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_cashier_create;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.cashier_add_title);

        store_num = settingsPreferences.getLoginStoreNum();
        // Cashier is the initial position, which makes index 0 exist before the radio listener
        // calls set(0, …).
        role_ids.add(StoreRoleUtil.RoleConstants.cashierRoleId);
        if (store_num == 1) {
            store_id = sessionEntity.getStore_id();
            store_name = sessionEntity.getStore_name();
            mViewBinding.selectStore.setRightText(store_name);
        }
        mViewBinding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Only the two known radio ids change the role; any other id keeps the current
                // one.
                switch (checkedId) {
                    case R.id.rbCashier:
                        role_ids.set(0, StoreRoleUtil.RoleConstants.cashierRoleId);
                        break;
                    case R.id.rbManager:
                        role_ids.set(0, StoreRoleUtil.RoleConstants.managerRoleId);
                        break;
                    default:
                        break;
                }
            }
        });
        mViewBinding.selectStore.setOnClickItemListener(new IconItemView.OnClickItemListener() {
            @Override
            public void onClickItem(View v, IconItemView.ClickArea type) {
                // Taps open the store picker only when they land on the right text and the login
                // has more than one store. The picker's result comes back to onActivityResult as
                // request 9010.
                if ((type == IconItemView.ClickArea.RightText) && (store_num > 1)) {
                    RouterManager.getInstance().navigationNative("/store/select", mActivity,
                            9010);
                }
            }
        });
        // Caps typed phone input at 11 characters.
        mViewBinding.cashierPhone.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.selectStore.getRightText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.rbManager, "background", R.drawable.selector_radio_button);
        dynamicAddSkinEnableView(mViewBinding.rbCashier, "background", R.drawable.selector_radio_button);
        dynamicAddSkinEnableView(mViewBinding.rbManager, "textColor", R.color.text_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.rbCashier, "textColor", R.color.text_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.cashierName.getEditText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.cashierPhone.getEditText(), "textColor", R.color.font_blue);
        List<SkinAttr> refundSkinAttrs = new ArrayList<>();
        refundSkinAttrs.add(new SkinAttr("thumb", R.drawable.selector_switch_thumb));
        refundSkinAttrs.add(new SkinAttr("track", R.drawable.selector_switch_track));
        dynamicAddSkinEnableView(mViewBinding.switchRefund, refundSkinAttrs);
        dynamicAddSkinEnableView(mViewBinding.btnNext, "background", R.drawable.btn_next_bg);
    }

    /**
     * Looks up the account for the entered phone. A non-blank id goes straight to
     * createMerchantUser; otherwise createAccount registers an account first. The dialog shown
     * here stays up until the last step of the chain finishes or any step fails.
     */
    private void getAccountByCellphone() {
        showDialog();

        AccountRepository.getInstance().getAccountByCellphone(cellphone, new
                BaseObserver<AccountEntity>() {
                    @Override
                    protected void onResponse(AccountEntity data) {
                        if (StringUtil2.isNotBlank(data.getId())) {
                            createMerchantUser(data.getId());
                        } else {
                            createAccount();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Registers an account with the entered phone and the default password, then links it to the
     * store through createMerchantUser. A null body only closes the dialog.
     */
    private void createAccount() {
        AccountRequest accountRequest = new AccountRequest().setCellphone(cellphone)
                .setPassword(password);

        AccountRepository.getInstance().createAccount(accountRequest, new
                BaseObserver<AccountEntity>() {
                    @Override
                    protected void onResponse(AccountEntity data) {
                        if (data != null) {
                            createMerchantUser(data.getId());
                        } else {
                            dismissDialog();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Builds the request from the current fields, so store_id, username, cellphone and role_ids
     * must be set first, as widgetClick does. account_id may be null, as in the call from
     * widgetClick.
     */
    private void createMerchantUser(String account_id) {
        MerchantUserRequest merchantUserRequest = new MerchantUserRequest();
        merchantUserRequest.setAccount_id(account_id);
        merchantUserRequest.setStore_id(store_id);
        merchantUserRequest.setRole_ids(role_ids);
        merchantUserRequest.setCellphone(cellphone);
        merchantUserRequest.setUsername(username);

        MerchantUserManager.getInstance().saveMerchantUser(merchantUserRequest, new
                BaseObserver<MerchantUserEntity>() {
                    @Override
                    protected void onResponse(MerchantUserEntity data) {
                        // The dialog closes before the null check, so a null body leaves the user
                        // on this form with no message.
                        dismissDialog();
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            // The activate screen's injector reads the key "merchantUserEntity".
                            // finish() then removes this form, so going back skips it.
                            bundle.putParcelable("merchantUserEntity", data);
                            routerManager.navigationNative("/cashier/activate", bundle);
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        dismissDialog();
                    }
                });
    }

    @OnCheckedChanged(R.id.switchRefund)
    @Instrumented
    protected void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        // Checking the switch appends the refund role, and unchecking removes index 1. This relies
        // on the refund role sitting right after the single position role, for example [cashier] →
        // [cashier, refund] → [cashier].
        if (isChecked) {
            role_ids.add(StoreRoleUtil.specialRoleId);
        } else {
            role_ids.remove(1);
        }
    }

    @Override
    @OnClick({R.id.btnNext})
    protected void widgetClick(View v) {
        if (v.getId() == R.id.btnNext) {
            // Both inputs are trimmed, so a name made only of spaces counts as blank.
            username = VdsAgent.trackEditTextSilent(mViewBinding.cashierName.getEditText()).toString().trim();
            cellphone = VdsAgent.trackEditTextSilent(mViewBinding.cashierPhone.getEditText()).toString().trim();

            // The checks run in the order store, name, phone. The first failure shows its toast
            // and stops the submit.
            if (StringUtil2.isBlank(store_id)) {
                showToast("请选择门店");
                return;
            }
            if (StringUtil2.isBlank(username)) {
                showToast("请输入名称");
                return;
            }
            if (PhoneUtils.isMobileNumber(cellphone)) {
                // A valid number goes straight to createMerchantUser with a null account id.
                createMerchantUser(null);
            } else {
                ToastUtil2.show(R.string.input_correct_phone_num);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selection updates only for request 9010 results that carry a store_name extra, with
        // store_id read from the same intent. A picker closed with no data changes nothing.
        if ((requestCode == 9010) && (data != null)) {
            if (data.hasExtra("store_name")) {
                store_name = data.getStringExtra("store_name");
                store_id = data.getStringExtra("store_id");
                mViewBinding.selectStore.setRightText(store_name);
            }
        }
    }
}
