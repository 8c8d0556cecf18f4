/*
 * Shows the stores of one merchant and logs the user into the chosen store. initData sets the
 * title, attaches the adapter to the inherited lstStore, then requests the stores with the
 * injected auth_code and merchant_id. With no stores, it logs in as manager center without a
 * store. With one store, it logs in directly. With several, it fills the list and shows the
 * right-bar text if any store has role code 0 or 1. The right-bar tap and the row tap both end in
 * login.
 */
package com.quadaren.smartpay.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.StoreLoginBinding;
import com.quadaren.smartpay.base.BaseLoginActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.ui.login.login.LoginInteractor;
import com.quadaren.smartpay.ui.login.login.LoginPresenter;
import com.quadaren.smartpay.ui.login.login.LoginWireframer;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.ArrayList;

/**
 * <p>门店选择页面</p>
 */
@Route(path = "/login/store")
public class LoginStoreActivity extends BaseLoginActivity<StoreLoginBinding, LoginPresenter, LoginInteractor, LoginWireframer> {

    private CommonAdapter<StoreInfoEntity> adapter;

    /**
     * Both fields are filled from intent extras by the injector and are null when an extra is
     * absent.
     */
    @Autowired(name = "merchant_id")
    String merchant_id;
    @Autowired(name = "auth_code")
    String auth_code;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.select_login_store);
        // The adapter must be attached before the request, because the response appends to
        // lstStore and then notifies the adapter.
        initRecyclerView();
        getUsersWithStoreInfo();//门店信息
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        // Logs in the same way as the zero-store case: manager center, with no user or store id.
        isManagerCenter = true;
        login(auth_code, merchant_id, null, null);
    }

    private void initRecyclerView() {
        adapter = new CommonAdapter<StoreInfoEntity>(this, R.layout.item_login_store, lstStore) {
            @Override
            protected void convert(RecyclerViewHolder viewHolder, StoreInfoEntity item, int position) {
                // The skinned store drawable is shown at once and is also used as the placeholder
                // while the logo loads.
                Drawable drawable = SkinManager.getInstance().getDrawable(R.drawable.ic_store_small);
                ImageView imageView = ((ImageView) viewHolder.getView(R.id.ivIcon));
                imageView.setImageDrawable(drawable);
                ImageLoader.loadWithDrawable(mActivity, ImageLoader.normalizeUrl(item.getLogo(), "http://images.example/"), imageView, drawable);
                viewHolder.setText(R.id.tvName, item.getName());
                // The address parts are joined with no separator, and a null part prints as "null"
                // under Java string concatenation.
                viewHolder.setText(R.id.tv_detail, item.getCity() + item.getDistrict() + item.getStreet_address());
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                StoreInfoEntity storeInfo = adapter.getDatas().get(position);
                // Picking a row sets store_num to 1 even when the list held several stores. The
                // saved store-count preference keeps the full count.
                store_num = 1;
                roleIds = storeInfo.getRoleIds();
                store_id = storeInfo.getId();
                store_name = storeInfo.getName();

                // isManagerCenter is not touched here, so a row tap keeps whatever value was set
                // before.
                login(auth_code, merchant_id, storeInfo.getUser_id(), storeInfo.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.storeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.storeList.setAdapter(adapter);
    }

    //获取用户信息（含门店信息）
    private void getUsersWithStoreInfo() {
        showDialog();
        getUsersWithStoreInfo(auth_code, merchant_id, new BaseObserver<ArrayList<StoreInfoEntity>>() {
            @Override
            protected void onResponse(ArrayList<StoreInfoEntity> list) {
                // Unlike the merchant screen, the dialog closes at once on every successful
                // response.
                dismissDialog();
                if (list == null || list.isEmpty()) {
                    isManagerCenter = true;
                    login(auth_code, merchant_id, null, null);
                    settingsPreferences.setStoreNum(0);
                } else {
                    store_num = list.size();
                    //记录门店数量
                    settingsPreferences.setStoreNum(store_num);
                    // The stores are appended before branching, so in the single-store case the
                    // list also holds the store while login proceeds.
                    lstStore.addAll(list);
                    //一间以上门店
                    if (list.size() > 1) {              
                        // With role codes [2, 1, 2], the second store yields 1, the right-bar text
                        // is set, and the loop stops. With all 2s, no right-bar text appears.
                        for (StoreInfoEntity stInfo : list) {
                            int roleCode = StoreRoleUtil.roleCodeFromIds(stInfo.getRoleIds());
                            if (roleCode == 0 || roleCode == 1) {
                                navigationBar.setRightText(R.string.stores_manager);
                                break;
                            }
                        }
                        // The adapter is refreshed only in the multi-store branch, which is the
                        // only branch that leaves the user on this screen.
                        adapter.notifyDataSetChanged();
                    }
                    //一间门店
                    else {
                        StoreInfoEntity storeInfo = list.get(0);
                        store_id = storeInfo.getId();
                        store_name = storeInfo.getName();
                        roleIds = storeInfo.getRoleIds();
                        // Any role code other than 2 switches to manager center. Code 2 leaves the
                        // flag unchanged.
                        if (StoreRoleUtil.roleCodeFromIds(storeInfo.getRoleIds()) != 2) {
                            isManagerCenter = true;
                        }
                        login(auth_code, merchant_id, storeInfo.getUser_id(), storeInfo.getId());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // On failure the list stays empty and the error message is shown as a toast.
                dismissDialog();
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // Supplies the layout that holds the store list.
        return R.layout.activity_login_store;
    }
}
