/*
 * Lists the merchants carried in the injected LoginEntity and, when one is tapped, asks the server
 * for the user's stores under it to decide how login goes on. With no stores, it logs in as
 * manager center with no user or store id. With one store, it records that store and logs in
 * directly. With more than one, it opens /login/store and passes on the auth code and merchant id.
 * loginEntity must be injected before initData runs, because initData dereferences it.
 */
package com.quadaren.smartpay.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.MerchantLoginBinding;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.BaseLoginActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.ui.login.login.LoginInteractor;
import com.quadaren.smartpay.ui.login.login.LoginPresenter;
import com.quadaren.smartpay.ui.login.login.LoginWireframer;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>商户选择页面</p>
 */
@Route(path = "/login/merchant")
public class LoginMerchantActivity extends BaseLoginActivity<MerchantLoginBinding, LoginPresenter, LoginInteractor, LoginWireframer> {

    /**
     * This empty list is replaced in initData by the entity's merchant list, and the adapter is
     * built on that replacement.
     */
    private List<LoginEntity.MerchantInfo> lstMerchant = new ArrayList<>();
    private CommonAdapter<LoginEntity.MerchantInfo> adapter;
    
    @Autowired(name = "loginEntity")
    LoginEntity loginEntity;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must come before initRecyclerView, because the adapter keeps the list reference it
        // is constructed with. A later reassignment would leave the adapter on the old list.
        lstMerchant = loginEntity.getMchInfos();
        navigationBar.setTitleText(R.string.select_login_merchant);
        initRecyclerView();
    }
    
    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    private void initRecyclerView() {
        adapter = new CommonAdapter<LoginEntity.MerchantInfo>(this, R.layout.item_login_store, lstMerchant) {
            @Override
            protected void convert(RecyclerViewHolder viewHolder, LoginEntity.MerchantInfo item, int position) {
                // The default icon is set first and is also passed as the fallback to the circular
                // logo load, so a row never keeps an empty icon.
                viewHolder.setImageResource(R.id.ivIcon, R.drawable.icon_merchant_default);
                ImageLoader.loadCircle(mActivity, ImageLoader.normalizeUrl(item.getMerchant_logo(), "http://images.example/"),
                        ((ImageView) viewHolder.getView(R.id.ivIcon)), R.drawable.icon_merchant_default);
                viewHolder.setText(R.id.tvName, item.getMerchant_name());
                viewHolder.setText(R.id.tv_detail, item.getMerchant_sn());
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The item is read from the adapter's own data by position. The auth code comes
                // from loginEntity, while the merchant id comes from the tapped row.
                LoginEntity.MerchantInfo merchantInfo = adapter.getDatas().get(position);
                getUsersWithStoreInfo(loginEntity.getAuth_code(), merchantInfo.getMerchant_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.merchantList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.merchantList.setAdapter(adapter);
    }

    /**
     * Both keys match the extras that LoginStoreActivity's injector reads back into its fields.
     */
    private void startLoginStore(String auth_code, String merchant_id) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", auth_code);
        bundle.putString("merchant_id", merchant_id);
        routerManager.navigationNative("/login/store", bundle);
    }

    //获取用户信息（含门店信息）
    private void getUsersWithStoreInfo(String auth_code, String merchant_id) {
        // The dialog is dismissed here only on failure or in the multi-store branch. The zero- and
        // one-store branches call login with it still showing.
        showDialog();
        getUsersWithStoreInfo(auth_code, merchant_id, new BaseObserver<ArrayList<StoreInfoEntity>>() {
            @Override
            protected void onResponse(ArrayList<StoreInfoEntity> list) {
                // For a list of three stores, store_num and the saved store count become 3 and
                // store selection opens. For one store with role code 2, isManagerCenter is left
                // unchanged and login gets that store's user id and id.
                if (list == null || list.isEmpty()) {
                    //没有门店
                    isManagerCenter = true;
                    login(auth_code, merchant_id, null, null);
                    // The store count of 0 is saved after login has been called.
                    settingsPreferences.setStoreNum(0);
                } else {
                    store_num = list.size();
                    //记录门店数量
                    settingsPreferences.setStoreNum(store_num);
                    //多间门店
                    if (list.size() > 1) {
                        dismissDialog();
                        startLoginStore(auth_code, merchant_id);
                    }
                    //一间门店
                    else {
                        StoreInfoEntity storeInfo = list.get(0);
                        store_id = storeInfo.getId();
                        store_name = storeInfo.getName();
                        roleIds = storeInfo.getRoleIds();
                        // Any role code other than 2 sets isManagerCenter to true. Code 2 never
                        // clears it, so an earlier true value stays.
                        if (StoreRoleUtil.roleCodeFromIds(storeInfo.getRoleIds()) != 2) {
                            isManagerCenter = true;
                        }
                        login(auth_code, merchant_id, storeInfo.getUser_id(), storeInfo.getId());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                // The dialog is closed before the error text is shown, so the list stays usable
                // for another tap.
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_login_merchant;
    }
}
