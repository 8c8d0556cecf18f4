/*
 * Collects a new store's name, address, region and optional contact details, and submits them
 * through StoreManager. Each text change in the name or address field, and each region pick, runs
 * checkInput. checkInput caches the trimmed name and address, and enables the confirm button only
 * when both are non-empty and the region label no longer shows its placeholder. Pressing confirm
 * reads the contact fields and calls createStore, which sends the cached values. On success it
 * either brings the home screen forward or closes this screen.
 */
package com.quadaren.smartpay.ui.my.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.ActivityStoreCreateBinding;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaPickCityActivity;
import com.quadaren.smartpay.entity2.request.StoreRequest;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Route;

@Route(path = "/store/create")
public class StoreCreateActivity extends HemaPickCityActivity<ActivityStoreCreateBinding> {

    /**
     * Name and address are captured by checkInput, not at submit, so createStore sends what the
     * fields held at the last text change or region pick.
     */
    private String mStoreName, mStoreAddress;
    private String mContactName;
    private String mContactCellphone;

    /**
     * Copy of the saved login store count, compared with 1 after a successful add.
     */
    private int store_num;

    /**
     * Region parts are set by onSelectCity and reset to empty strings by checkInput while the
     * region label still shows its placeholder.
     */
    private String mProvince;
    private String mCity;
    private String mCountry;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.add_store);
        store_num = settingsPreferences.getLoginStoreNum();
        // Starts disabled and only checkInput turns it on, so createStore cannot run before the
        // name and address have been cached.
        mViewBinding.btnConfirm.setEnabled(false);
        if ("partnerbrand".equals("partnerbrand")) {
            mViewBinding.etStoreName.setHint(R.string.input_store_name_tomatopay);
            mViewBinding.etAddress.setHint(R.string.input_detail_address_tomatopay);
        } else {
            mViewBinding.etStoreName.setHint(R.string.input_store_name_hema);
        }

    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.etStoreName, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.tvSelectCity, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etAddress, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etContactName, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.etContactPhone, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_next_bg);
    }

    @Override
    @OnClick(R.id.btnConfirm)
    @SingleClick
    protected void widgetClick(View v) {
        // Contact name and phone are optional: they are read and trimmed here and passed on even
        // when empty, and they never affect whether the button is enabled.
        mContactName = VdsAgent.trackEditTextSilent(mViewBinding.etContactName).toString().trim();
        mContactCellphone = VdsAgent.trackEditTextSilent(mViewBinding.etContactPhone).toString().trim();
        createStore();
    }

    @OnTextChanged(value = {R.id.etAddress, R.id.etStoreName}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        checkInput();

    }


    private void checkInput() {
        //输入框检测监听
        mStoreAddress = VdsAgent.trackEditTextSilent(mViewBinding.etAddress).toString().trim();
        mStoreName = VdsAgent.trackEditTextSilent(mViewBinding.etStoreName).toString().trim();
        String city=mViewBinding.tvSelectCity.getText().toString().trim();
        // Whether a region was picked is decided by comparing the label with the placeholder text,
        // not by looking at the stored parts.
        if (city.equals(getString(R.string.select_store_city))){
            mProvince="";
            mCity="";
            mCountry="";
        }
        // Example: name "A", address "B" and a picked region enable the button. Clearing either
        // field, or a label still equal to the placeholder, disables it again.
        mViewBinding.btnConfirm.setEnabled(!TextUtils.isEmpty(mStoreAddress)&&!TextUtils.isEmpty(mStoreName)&&!city.equals(getString(R.string.select_store_city)));
    }

    private void createStore() {
        StoreRequest storeRequest = new StoreRequest()
                .setName(mStoreName)
                .setProvince(mProvince)
                .setCity(mCity)
                .setDistrict(mCountry)
                .setStreet_address(mStoreAddress)
                .setContact_name(mContactName)
                .setContact_cellphone(mContactCellphone);
        StoreManager.getInstance().createStore(storeRequest, new BaseObserver<StoreEntity>() {
            @Override
            protected void onResponse(StoreEntity store) {
                showToast("门店添加成功");
                // Only for a manager-center session with role 0 that had exactly one store: the
                // saved count becomes 2, and the home screen is brought forward with the
                // activities above it cleared. Every other case just closes this screen.
                if (sessionEntity.isManagerCenter() && role == 0 && store_num == 1) {

                    settingsPreferences.setLoginStoreNum(++store_num);
                    routerManager.navigationNativeWithFlags("/home/main", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, null, mActivity);
                } else {
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                // A failed add leaves the screen open with the entered values, so confirm can be
                // pressed again.
                showToast("门店添加失败");
            }
        });
    }

    @OnClick(R.id.tvSelectCity)
    public void onSelectCityClick() {
        // The keyboard is hidden before selectCity from the base class opens the region picker.
        TextViewUtil.hideKeyboard(getCurrentFocus());
        selectCity();
    }

    @Override
    public void onSelectCity(String province, String city, String country) {
        // The label is the three parts joined with no separator, e.g. "P", "C" and "D" show as
        // "PCD". checkInput then re-evaluates the button, since the label no longer equals the
        // placeholder.
        mViewBinding.tvSelectCity.setText(province + city + country);
        mProvince = province;
        mCity = city;
        mCountry = country;
        checkInput();
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_store_create;
    }
}
