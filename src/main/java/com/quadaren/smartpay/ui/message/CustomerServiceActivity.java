/*
 * Shows the tenant's customer-service phone number and dials it when the number is tapped.
 * initData takes the brand entity from settings if one is cached, or fetches it through
 * TenantManager and caches it; either way fillViewData then sets the phone field and label. A tap
 * goes through widgetClick to callPhone. Below API 23, callPhone checks 200 ms later whether the
 * dialer came up, using a flag that onPause sets and onResume clears, and if it did not, offers a
 * dialog that opens the app settings.
 */
package com.quadaren.smartpay.ui.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.aspect.Permission;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.smartpay.ActivityCustomerServiceBinding;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TenantManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.util.app.AppUtils;
import com.brisatix.upay.util.StringUtil;

@Route(path = "/message/customerService")
public class CustomerServiceActivity extends HemaBindActivity<ActivityCustomerServiceBinding> {

    private TenantBrandEntity tenantBrandEntity;
    /**
     * Stays null until fillViewData runs. While it is null or empty, a tap on the label does
     * nothing.
     */
    private String customer_service_phone;

    /**
     * onPause sets this to true and onResume sets it to false; callPhone reads it 200 ms after
     * dialing to tell whether another screen took the foreground.
     */
    boolean isCanCallPhone;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_customer_service;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.customer_service);
        // A cached entity avoids a network request; only a null cache leads to getTenantBrand.
        tenantBrandEntity = settingsPreferences.getTenantBrandEntity();
        if(null!=tenantBrandEntity){
            fillViewData();
        }else{
           getTenantBrand();
        }
        // The underline is applied on both paths, so the label looks like a link even before the
        // fetched number arrives.
        mViewBinding.tvPhone.getPaint().setUnderlineText(true);
    }

    private void fillViewData(){
        // When the contact phone is empty, the label shows the no-number string instead, and the
        // guard in widgetClick blocks dialing.
        customer_service_phone=tenantBrandEntity.getContact_phone();
        if(StringUtil.isNotEmpty(customer_service_phone)){
            mViewBinding.tvPhone.setText(customer_service_phone);
        }else{
            mViewBinding.tvPhone.setText(getString(R.string.no_customer_service_phone));
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        // Registers the background so a skin change can swap it.
        dynamicAddSkinEnableView(mViewBinding.llMessageBg,"background", R.drawable.background_chat);
    }

    @OnClick(R.id.tvPhone)
    @Override
    @SingleClick
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvPhone:
                // Covers taps made before the fetch returns and brands that have no contact phone.
                if(StringUtil.isEmpty(customer_service_phone))return;
                callPhone();
                break;
            default:
                break;
        }
    }

    @Permission(android.Manifest.permission.CALL_PHONE)
    protected void callPhone(){
        PhoneUtils.callPhone(this,customer_service_phone);
        //版本小于6.0时延时检查是否已跳转到拨号界面(跳转后onPause会将isCanCallPhone置为true)
        if (android.os.Build.VERSION.SDK_INT < 23) {
            // If the dialer opened, onPause ran within the 200 ms window and set the flag, so no
            // dialog appears. If the activity stayed in front, the call is taken to have failed.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!isCanCallPhone) {
                        new AlertDialog.Builder(mActivity).setTitle(R.string.help)
                                .setMessage("当前应用缺少拨打电话权限，或者是没有SIM卡。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击返回按钮，即可返回。")
                                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Sends the user to this app's settings page to grant the
                                        // permission.
                                        AppUtils.openAppSettings(mActivity);
                                    }
                                }).show();
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every return, so the next dial attempt starts from false.
        isCanCallPhone = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isCanCallPhone = true;
    }

    private void getTenantBrand(){
        // On success the entity is saved to settings so the next visit skips this request. On
        // failure nothing happens: the label stays unset and the phone stays null.
        TenantManager.getInstance().getTenantBrands(sessionEntity.getTenant_id(), new BaseObserver<TenantBrandEntity>() {
            @Override
            protected void onResponse(TenantBrandEntity entity) {
                settingsPreferences.setTenantBrandEntity(entity);
                tenantBrandEntity = entity;
                fillViewData();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
            }
        });

    }


}
