package com.quadaren.smartpay.ui.navigation.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.FragmentTabMyBinding;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaFragment;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SellerInfoEntity;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.ui.my.setting.PrinterActivity;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The my tab: the account (name, phone, avatar), the merchant and the store logged in to, the
 * switch to another store or merchant (shown when the account has more than one), and the rows that
 * open the account's, merchant's and app's settings. What was cached shows at once; the server's
 * answers replace it.
 */
@Route(path = "/navigation/my")
public class MyFragment extends HemaFragment<FragmentTabMyBinding, MyPresenter, MyInteractor, MyWireframer> implements MyContract.View {

    private static final String IMAGES = "http://images.example/";

    private final List<MyMenu> menus = new ArrayList<>();
    private CommonAdapter<MyMenu> adapter;
    private MyMenu merchantMenu;
    private MyMenu tenantMenu;
    private MyMenu sellerMenu;
    private MerchantEntity merchant;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_tab_my;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewBinding.tvMerchantName.setText(sessionEntity.getMerchant_name());
        mViewBinding.tvSwitchStore.setText(sessionEntity.getStore_name() != null ? sessionEntity.getStore_name() : "全部门店");
        showSwitchStore();
        initMenu();
        if (mPresenter.getAccount() != null) {
            fillUserViewData(mPresenter.getAccount());
        }
        if (settingsPreferences.getMerchantEntity() != null) {
            fillMerchantViewData(settingsPreferences.getMerchantEntity());
        }

        mPresenter.getAccount(sessionEntity.getAccount_id());
        mPresenter.getMerchant(sessionEntity.getMerchant_sn());
        mPresenter.getTenantBrand(sessionEntity.getTenant_id());
        mPresenter.getSellerPhone();
        if (role == StoreRoleUtil.ownerRoleCode) {
            mPresenter.getMerchantContractStatus(sessionEntity.getTenant_sn(), sessionEntity.getMerchant_sn());
        }
        mPresenter.getMerchantsInfo(false);
    }

    private void initMenu() {
        merchantMenu = addMenu("商户信息", "/merchant/manage");
        if (role == StoreRoleUtil.ownerRoleCode) {
            addMenu(getString(R.string.account_manage), "/account/manage");
        }
        if (role != StoreRoleUtil.cashierRoleCode) {
            addMenu("门店管理", "/store/manage");
            addMenu("收银员管理", "/cashier/manage");
        }
        addMenu("收款语音设置", "/pay/setting");
        addMenu("快捷方式设置", "/shortcut/setting/");
        addMenu("打印机", null);
        tenantMenu = addMenu("服务商", "/my/tenantDetail");
        sellerMenu = addMenu("客户经理", null);
        addMenu("联系客服", "/message/customerService");
        addMenu("账户设置", "/account/setting");
        adapter = new CommonAdapter<MyMenu>(mContext, R.layout.item_my_menu, menus) {
            @Override
            protected void convert(RecyclerViewHolder holder, MyMenu menu, int position) {
                holder.setText(R.id.tvMenuName, menu.name);
                holder.setText(R.id.tvMenuValue, menu.value);
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openMenu(menus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.rvMy.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvMy.setNestedScrollingEnabled(false);
        mViewBinding.rvMy.setAdapter(adapter);
    }

    private MyMenu addMenu(String name, String path) {
        MyMenu menu = new MyMenu(name, path);
        menus.add(menu);
        return menu;
    }

    private void openMenu(MyMenu menu) {
        if (menu == merchantMenu) {
            mPresenter.startMerchantManage(merchant);
        } else if ("/account/setting".equals(menu.path)) {
            mPresenter.startAccountSetting(mPresenter.getAccount());
        } else if ("打印机".equals(menu.name)) {
            startActivity(new Intent(mActivity, PrinterActivity.class));
        } else if (menu.path != null) {
            mPresenter.startPage(menu.path);
        }
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.llMyPermission:
                mPresenter.startMyPermission();
                break;
            case R.id.tvUserName:
                mPresenter.startAccountSetting(mPresenter.getAccount());
                break;
            case R.id.rlSwitchStore:
                // The account's merchants are fetched again, then the merchant or store choice opens.
                mPresenter.getMerchantsInfo(true);
                break;
        }
    }

    /** The switch shows when the account has several merchants or the merchant several stores. */
    private void showSwitchStore() {
        boolean several = settingsPreferences.getMerchantNum() > 1 || settingsPreferences.getStoreNum() > 1;
        mViewBinding.rlSwitchStore.setVisibility(several ? View.VISIBLE : View.GONE);
    }

    private void setMenuValue(MyMenu menu, String value) {
        menu.value = value;
        adapter.notifyItemChanged(menus.indexOf(menu));
    }

    @Override
    public void fillUserViewData(AccountEntity accountEntity) {
        mViewBinding.tvUserName.setText(accountEntity.getName());
        mViewBinding.tvUserPhone.setText(accountEntity.getCellphone());
        ImageLoader.loadPlaceholder(mContext, ImageLoader.normalizeUrl(accountEntity.getAvatar(), IMAGES), mViewBinding.ivUserIcon, R.drawable.icon_user_default);
    }

    @Override
    public void getMchStatusSuccess(MerchantContractStatus merchantContractStatus) {
        setMenuValue(merchantMenu, CommonConstants.authStatusTextFromKey(merchantContractStatus.getStatus()));
    }

    @Override
    public void getMchStatusFail(String message) {
        showToast(message);
    }

    @Override
    public void fillMerchantViewData(MerchantEntity merchantEntity) {
        merchant = merchantEntity;
        mViewBinding.tvMerchantName.setText(merchantEntity.getName());
        ImageLoader.loadPlaceholder(mContext, ImageLoader.normalizeUrl(merchantEntity.getLogo(), IMAGES), mViewBinding.ivMerchantLogo, R.drawable.icon_merchant_default);
    }

    @Override
    public void getTenantSuccess(TenantBrandEntity tenantBrandEntity) {
        setMenuValue(tenantMenu, tenantBrandEntity.getName());
    }

    @Override
    public void getSellerPhoneSuccess(SellerInfoEntity sellerInfoEntity) {
        setMenuValue(sellerMenu, sellerInfoEntity.getSeller_cellphone());
    }

    @Override
    public void getMerchantsInfoSuccess() {
        showSwitchStore();
        mPresenter.getUsersWithStoreInfo();
    }

    @Override
    public void getStoreInfoSuccess() {
        showSwitchStore();
    }

    private static final class MyMenu {
        final String name;
        final String path;
        String value;

        MyMenu(String name, String path) {
            this.name = name;
            this.path = path;
        }
    }
}
