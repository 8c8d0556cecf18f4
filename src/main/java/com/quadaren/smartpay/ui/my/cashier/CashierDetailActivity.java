/*
 * Shows an existing merchant user's name, phone, position and refund role, lets the position and
 * the refund switch be edited, and saves the changes or deletes the user. initData rebuilds
 * role_ids from the injected entity, with the position role at index 0, and records that role as
 * the baseline. The Confirm button skips the update request when the list length and first role
 * still match that baseline. The layout also depends on the user's status, and status 2 shows the
 * store and a bind QR code. Deleting starts from the title-bar right text and goes through a
 * confirmation dialog.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CashierDetailBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SkinAttr;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.request.MerchantUserRequest;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/cashier/detail")
public class CashierDetailActivity extends HemaBindActivity<CashierDetailBinding> {
    @Autowired(name = "merchantUserEntity")
    MerchantUserEntity merchantUserEntity;
    /**
     * Index 0 is the position role. Index 1, when present, is the refund role, which matches how
     * onCheckedChanged adds and removes it.
     */
    private List<String> role_ids = new ArrayList<>();
    /**
     * Position role id as loaded in initData, compared by reference in widgetClick. It stays null
     * if the entity lists only the refund role.
     */
    private String grant_store_role_default;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_cashier_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Seeding index 0 lets both the loaded roles and the radio group use set(0, …).
        role_ids.add(StoreRoleUtil.RoleConstants.cashierRoleId);
        navigationBar.setTitleText(merchantUserEntity.getUsername());
        navigationBar.setRightText(R.string.cashier_delete);
        navigationBar.setRightTextColor(ContextCompat.getColor(this, R.color.exit_text_color));

        mViewBinding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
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

        // The refund id checks the switch, and every other id picks the position.
        for (String role_id : merchantUserEntity.getRole_ids()) {
            if (role_id.equals(StoreRoleUtil.specialRoleId)) {
                mViewBinding.switchRefund.setChecked(true);
            } else {
                // Code 1 means manager and code 2 means cashier; any other code falls back to
                // cashier. When there are several non-refund ids, the last one decides both the
                // position and the baseline.
                switch (StoreRoleUtil.roleCodeFromId(role_id)) {
                    case 1: {
                        mViewBinding.rbManager.setChecked(true);
                        role_ids.set(0, StoreRoleUtil.RoleConstants.managerRoleId);
                        break;
                    }
                    case 2: {
                        mViewBinding.rbCashier.setChecked(true);
                        role_ids.set(0, StoreRoleUtil.RoleConstants.cashierRoleId);
                        break;
                    }
                    default: {
                        mViewBinding.rbCashier.setChecked(true);
                        role_ids.set(0, StoreRoleUtil.RoleConstants.cashierRoleId);
                        break;
                    }
                }
                grant_store_role_default = role_ids.get(0);
            }
        }
        mViewBinding.cashierName.setRightText(merchantUserEntity.getUsername());
        mViewBinding.cashierPhone.setRightText(merchantUserEntity.getCellphone());

        // Statuses 0 and 1 hide the store row and give the position row a 50 dp height with a 10
        // dp top margin. Status 2 fills in the store and shows the bind QR. Any other status
        // leaves the layout as inflated.
        switch (merchantUserEntity.getStatus()) {
            case 0: {
                mViewBinding.llSelectStore.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(50, mActivity));
                lp.setMargins(0, DensityUtil.dp2px(10, mActivity), 0, 0);
                mViewBinding.rlSelectPosition.setLayoutParams(lp);
                break;
            }
            case 1: {
                mViewBinding.llSelectStore.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(50, mActivity));
                lp.setMargins(0, DensityUtil.dp2px(10, mActivity), 0, 0);
                mViewBinding.rlSelectPosition.setLayoutParams(lp);
                break;
            }
            case 2: {
                mViewBinding.selectStore.setRightText(merchantUserEntity.getStore_name());
                mViewBinding.llUserBind.setVisibility(View.VISIBLE);
                mViewBinding.tvStoreName.setText(merchantUserEntity.getStore_name());
                mViewBinding.tvName.setText(merchantUserEntity.getUsername());
                // The QR is encoded synchronously at 161 dp, the same size the activate screen
                // uses.
                mViewBinding.ivUserBindUrl.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(merchantUserEntity
                                .getUser_bind_url(),
                        BGAQRCodeUtil.dp2px(mActivity, 161)));
                break;
            }
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.selectStore.getRightText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.rbManager, "background", R.drawable.selector_radio_button);
        dynamicAddSkinEnableView(mViewBinding.rbCashier, "background", R.drawable.selector_radio_button);
        dynamicAddSkinEnableView(mViewBinding.rbManager, "textColor", R.color.text_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.rbCashier, "textColor", R.color.text_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.cashierName.getRightText(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.cashierPhone.getRightText(), "textColor", R.color.font_blue);
        List<SkinAttr> refundSkinAttrs = new ArrayList<>();
        refundSkinAttrs.add(new SkinAttr("thumb", R.drawable.selector_switch_thumb));
        refundSkinAttrs.add(new SkinAttr("track", R.drawable.selector_switch_track));
        dynamicAddSkinEnableView(mViewBinding.switchRefund, refundSkinAttrs);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_next_bg);
    }

    @Override
    public void onRightClick() {
        // The message names the roles currently in role_ids, so unsaved edits made on this screen
        // appear in the prompt. Only the second button, labelled sure, deletes; the first has an
        // empty handler.
        DialogBuilder.confirm(getString(R.string.cashier_delete), String.format(getString(R.string
                        .delete_cashier_tip),
                StoreRoleUtil.roleNameFromIds(role_ids)), new DialogActionListener() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                deleteMerchantUser();
            }
        }).setButtons(getString(R.string.cancel), getString(R.string.sure)).show();
    }

    private void deleteMerchantUser() {
        showDialog();
        // On success a toast confirms the deletion and the screen finishes.
        MerchantUserManager.getInstance().removeMerchantUser(merchantUserEntity.getId(), new
                BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder data) {
                dismissDialog();
                showToast(R.string.delete_merchant_user_success);
                finish();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                dismissDialog();
                // HTTP 460 reissues the same delete request, and does so again for every further
                // 460. Other HTTP codes show the server message. Non-HTTP failures only close the
                // dialog.
                if (e instanceof HttpException) {
                    int resultCode = ((HttpException) e).code();
                    if (resultCode == 460) {
                        deleteMerchantUser();
                    } else {
                        showToast(msg);
                    }

                }
            }
        });
    }

    /**
     * Sends only role_ids, so the name, phone and store are not part of the update.
     */
    private void updateMerchantUser() {
        showDialog();
        MerchantUserRequest merchantUserRequest = new MerchantUserRequest();
        merchantUserRequest.setRole_ids(role_ids);

        MerchantUserManager.getInstance().updateMerchantUser(merchantUserEntity.getId(),
                merchantUserRequest, new BaseObserver<Placeholder>() {
                    @Override
                    protected void onResponse(Placeholder data) {
                        dismissDialog();
                        showToast(R.string.update_merchant_user_success);
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, String msg) {
                        dismissDialog();
                        showToast(msg);
                    }
                });
    }

    @OnCheckedChanged(R.id.switchRefund)
    @Instrumented
    protected void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        if (isChecked) {
            role_ids.add(StoreRoleUtil.specialRoleId);
        } else {
            // Removing index 1 assumes the refund role was appended after the single position
            // role, for example [manager, refund] back to [manager].
            role_ids.remove(1);
        }
    }

    @Override
    @OnClick({R.id.btnConfirm})
    protected void widgetClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            // Finishes without a request when role_ids has as many entries as the loaded roles and
            // its first entry is the same String reference as the baseline. Both sides come from
            // StoreRoleUtil.RoleConstants, so a position switched back to its original value still
            // matches. A changed position or a changed refund count leads to updateMerchantUser.
            if ((role_ids.size() == merchantUserEntity.getRole_ids().size()) && (role_ids.get(0) == grant_store_role_default)) {
                finish();
            } else {
                updateMerchantUser();
            }
        }
    }
}
