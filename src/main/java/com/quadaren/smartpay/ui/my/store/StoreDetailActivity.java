/*
 * Shows one store's name, city, street address and contact details by setting the binding's text
 * fields. The store comes from the "store" extra injected into the store field. When that is
 * absent, StoreManager fetches the session's current store id. Both paths end in setStoreData. For
 * a manager-center session with role 0 and exactly one saved store, a right-side add-store action
 * opens the create screen.
 */
package com.quadaren.smartpay.ui.my.store;

import android.os.Bundle;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StoreDetailBinding;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.brisatix.upay.util.StringUtil;

@Route(path = "/store/detail")
public class StoreDetailActivity extends HemaBindActivity<StoreDetailBinding> {
    private int store_num;
    @Autowired(name = "store")
    StoreEntity store;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.store_detail);
        store_num = settingsPreferences.getLoginStoreNum();
        if (sessionEntity.isManagerCenter() && role == 0 && store_num == 1) {
            navigationBar.setRightText(R.string.add_store);
        }
        // When injected, the field is read again from the same extra. Without it, the session's
        // store is loaded under a progress dialog.
        if (store != null) {
            store = getIntent().getParcelableExtra("store");
            setStoreData();
        } else {
            getStore();
        }
    }



    @Override
    public void onRightClick() {
        routerManager.navigationNative("/store/create");
    }

    private void setStoreData() {
        if (store != null) {
            navigationBar.setTitleText(store.getName());
            mViewBinding.storeNameEdit.setText(store.getName());
            // Only the city part is shown, not the province or district.
            mViewBinding.selectCityText.setText(store.getCity());
            mViewBinding.addressEdit.setText(store.getStreet_address());
            // An empty contact name or phone shows a fixed placeholder word instead of a blank
            // field.
            mViewBinding.contactNameEdit.setText(StringUtil.isEmpty(store.getContact_name())?"无":store.getContact_name());
            mViewBinding.contactPhoneEdit.setText(StringUtil.isEmpty(store.getContact_cellphone())?"无":store.getContact_cellphone());
        }
    }

    private void getStore() {
        showDialog();
        StoreManager.getInstance().getStore(sessionEntity.getStore_id(), new BaseObserver<StoreEntity>() {
            @Override
            protected void onResponse(StoreEntity store) {
                // The dialog is dismissed on both outcomes; on failure the fields stay unfilled.
                dismissDialog();
                StoreDetailActivity.this.store = store;
                setStoreData();
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
            }
        });
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_store_detail;
    }
}
