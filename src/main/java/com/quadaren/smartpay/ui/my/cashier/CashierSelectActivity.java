/*
 * Lets the user pick one cashier of a store and sends that cashier's id and name back to the
 * caller. onResume clears both lists and fetches page 1 with status 1 for the store taken from the
 * intent. Each reply adds the whole page to the full list and its matching rows to the shown list.
 * Typing in the search box rebuilds the shown list from the full list by username. Tapping a row
 * sets RESULT_OK with cashier_id and cashier_name and finishes.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CashierSelectBinding;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.request.MerchantUsersRequest;
import com.quadaren.smartpay.entity2.request.OrderBy;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/cashier/select")
public class CashierSelectActivity extends HemaBindActivity<CashierSelectBinding> {

    /**
     * Up to 100 cashiers per request; it is also the divisor when totalPage is worked out.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * 1-based page to request. onFailure leaves it unchanged, so a load-more after a failed page
     * asks for the page after that one.
     */
    private int page = 1;
    private int totalPage = 1;
    private CommonAdapter<MerchantUserEntity> adapter;
    /**
     * Backing list of the adapter: the entries of lstMerchantUserEntities that match the search
     * text.
     */
    private List<MerchantUserEntity> merchantUserEntities = new ArrayList<>();
    /**
     * Every loaded cashier, unfiltered; onTextChanged rebuilds the shown list from it.
     */
    private List<MerchantUserEntity> lstMerchantUserEntities = new ArrayList<>();
    /**
     * Last text entered in the search box, applied to pages loaded later.
     */
    private String searchText = "";
    /**
     * Filled by the injector from the "store_id" extra and sent as the store_ids filter.
     */
    @Autowired(name = "store_id")
    String mStoreId;
    private int store_num;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_cashier_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.cashier_select);
        mViewBinding.emptyData.emptyLayout.setVisibility(View.GONE);
        String empty_tip = "暂无收银员，请添加收银员";
        mViewBinding.emptyData.emptyText.setText(empty_tip);
        initXRecyclerView();
    }

    /**
     * 获取收银员列表
     */
    private void getMerchantUsers() {
        // Only cashiers with status 1 are requested, although convert still has labels for
        // statuses 0 and 2.
        MerchantUsersRequest request = new MerchantUsersRequest().setPage(page).setPage_size(PAGE_SIZE)
                .setStore_ids(mStoreId).setStatus(1);
        OrderBy orderBy = new OrderBy();
        orderBy.setField("store_id");
        orderBy.setOrder("ASC");

        Map<String, Object> map = ReflectUtils.toMap(request);
        Map<String, Object> orderMap = OrderBy.getOrderByMap(orderBy);
        map.putAll(orderMap);
        showDialog();
        MerchantUserManager.getInstance().listMerchantUsers(map, new BaseObserver<ResponseList<MerchantUserEntity>>() {
            @Override
            protected void onResponse(ResponseList<MerchantUserEntity> responseList) {
                dismissDialog();
                if (responseList != null && responseList.getTotal() > 0) {
                    // Ceiling division: a total of 250 gives 250 / 100 = 2 with remainder 50, so 3
                    // pages, while a total of 200 gives 2.
                    if (responseList.getTotal() % PAGE_SIZE == 0) {
                        totalPage = responseList.getTotal() / PAGE_SIZE;
                    } else {
                        totalPage = responseList.getTotal() / PAGE_SIZE + 1;
                    }
                    mViewBinding.rvCashier.setVisibility(View.VISIBLE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.GONE);
                    // Each page goes into the full list that the filter reads from, and its rows
                    // matching the current search text go into the shown list.
                    for (MerchantUserEntity entity : responseList.getResults()) {
                        // The test uses the trimmed text. A box holding only spaces is not empty,
                        // but it trims to "", which every username contains, so all rows are kept.
                        if (searchText.length() == 0 || entity.getUsername().contains(searchText.trim())) {
                            merchantUserEntities.add(entity);
                        }
                    }
                    // The full page is stored whatever the filter, so clearing the search later
                    // can bring back rows that were hidden now.
                    lstMerchantUserEntities.addAll(responseList.getResults());
                    adapter.notifyDataSetChanged();
                } else if (merchantUserEntities.isEmpty()) {
                    mViewBinding.rvCashier.setVisibility(View.GONE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.VISIBLE);
                }
                mViewBinding.rvCashier.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                if (merchantUserEntities.isEmpty()) {
                    mViewBinding.rvCashier.setVisibility(View.GONE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.VISIBLE);

                }
                mViewBinding.rvCashier.loadMoreComplete();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initXRecyclerView() {
        adapter = new CommonAdapter<MerchantUserEntity>(this, R.layout.item_cashier, merchantUserEntities) {
            @Override
            protected void convert(RecyclerViewHolder holder, MerchantUserEntity entity, int position) {
                holder.setText(R.id.tvName, entity.getUsername());
                // The arrow is hidden here because tapping a row returns a selection rather than
                // opening another screen.
                holder.setVisible(R.id.iv_arrow_right, false);
                if (entity.getStatus() == 0) {
                    holder.setText(R.id.tv_status, getString(R.string.forbidden));
                } else if (entity.getStatus() == 2) {
                    holder.setText(R.id.tv_status, getString(R.string.not_activate));
                } else {
                    holder.setText(R.id.tv_status, "");
                }
                holder.setText(R.id.tvStoreName, entity.getStore_name());
                // show the first role other than the skipped role id
                List<String> roleIds = entity.getRole_ids();
                for (String role : roleIds){
                    if (!role.equals(StoreRoleUtil.specialRoleId)){
                        holder.setText(R.id.tv_role, StoreRoleUtil.roleNameFromId(role));
                        break;
                    }
                }

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // A position equal to the list size gets a full-width divider; any other row is
                // inset by 10 dp on both sides.
                if (position == merchantUserEntities.size()) {
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    lp.setMargins(DensityUtil.dp2px(10f, mActivity), 0, DensityUtil.dp2px(10f, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(lp);
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Click positions are one more than the list index, and the lookup reads the
                // filtered list. Position 1 therefore picks the first cashier shown, not the first
                // one loaded.
                MerchantUserEntity entity = adapter.getDatas().get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("cashier_id", entity.getId());
                intent.putExtra("cashier_name", entity.getUsername());
                // The caller gets cashier_id and cashier_name with RESULT_OK, and finish returns
                // to it.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.rvCashier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvCashier.setAdapter(adapter);
        mViewBinding.rvCashier.setPullRefreshEnabled(false);
        mViewBinding.rvCashier.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Fetches the next page only while one remains; otherwise it just ends the
                // load-more footer.
                if (page < totalPage) {
                    page++;
                    getMerchantUsers();
                } else {
                    mViewBinding.rvCashier.loadMoreComplete();
                }
            }
        });
    }

    //输入框变化时
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchText = s.toString();
        // The shown list is rebuilt from the full list on each change, so deleting characters
        // brings rows back. Example: with full list [Li, Lin, Wang], typing "Li" shows Li and Lin,
        // and clearing the box shows all three again.
        merchantUserEntities.clear();
        if (s.toString().length() == 0) {
            merchantUserEntities.addAll(lstMerchantUserEntities);
        } else {
            for (MerchantUserEntity entity : lstMerchantUserEntities) {
                if (entity.getUsername().contains(s.toString().trim())) {
                    merchantUserEntities.add(entity);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared so a return reloads from page 1. searchText is kept, so the new
        // page 1 is filtered by any text still in the box.
        page = 1;
        merchantUserEntities.clear();
        lstMerchantUserEntities.clear();
        adapter.notifyDataSetChanged();
        getMerchantUsers();
    }
}
