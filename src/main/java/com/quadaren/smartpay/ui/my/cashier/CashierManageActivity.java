/*
 * Shows the store's cashiers as a paged list, opens a cashier's detail on tap, and offers a route
 * to add one. onResume resets to page 1 and calls getMerchantUsers. Each reply appends a page to
 * the shared list, which always ends in one blank MerchantUserEntity once data has arrived.
 * Scrolling to the end calls onLoadMore, which fetches further pages while page is below
 * totalPage. The fetch callback, convert and the click handler all rely on that trailing blank
 * entry being present.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CashierManageBinding;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.MerchantUserManager;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.request.MerchantUsersRequest;
import com.quadaren.smartpay.entity2.request.OrderBy;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.view.PermissionDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/cashier/manage")
public class CashierManageActivity extends HemaBindActivity<CashierManageBinding> {

    /**
     * Rows asked for per request; it is also the divisor when totalPage is worked out from the
     * reply's total.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page sent with the next request. onLoadMore raises it, onFailure lowers it after a
     * failed later page, and onResume resets it to 1.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; onLoadMore stops fetching once page reaches it.
     */
    private int totalPage = 1;
    private CommonAdapter<MerchantUserEntity> adapter;
    /**
     * Backing list of the adapter: every loaded cashier in reply order, followed by one blank
     * entity.
     */
    private List<MerchantUserEntity> merchantUserEntities = new ArrayList<>();
    /**
     * Set only when the login has exactly one store; otherwise it keeps its default null and is
     * sent as is as the store_ids filter.
     */
    private String store_id;
    private int store_num;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_cashier_manage;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        store_num = settingsPreferences.getLoginStoreNum();
        navigationBar.setTitleText(R.string.clerk_manage);
        navigationBar.setRightText(R.string.cashier_add);
        // The empty layout stays hidden until a reply or a failure finds nothing loaded.
        mViewBinding.emptyData.emptyLayout.setVisibility(View.GONE);
        String empty_tip = "暂无收银员，请添加收银员";
        mViewBinding.emptyData.emptyText.setText(empty_tip);
        // Builds the adapter that onResume and the fetch callbacks notify, so it has to exist
        // before they run.
        initXRecyclerView();
        if (store_num == 1) {
            store_id = sessionEntity.getStore_id();
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(),"textColor",R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.tvDesc,"textColor",R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        // After the create screen returns, onResume reloads the list from page 1, so a new cashier
        // shows up.
        routerManager.navigationNative("/cashier/create");
    }

    /**
     * 获取收银员列表
     */
    private void getMerchantUsers() {
        MerchantUsersRequest request = new MerchantUsersRequest().setPage(page).setPage_size(PAGE_SIZE)
                .setStore_ids(store_id);
        OrderBy orderBy = new OrderBy();
        orderBy.setField("store_id");
        orderBy.setOrder("ASC");

        // The request becomes a map and the ordering entries are merged into it. One parameter map
        // therefore carries paging, the store filter and ascending order by store_id.
        Map<String, Object> map = ReflectUtils.toMap(request);
        Map<String, Object> orderMap = OrderBy.getOrderByMap(orderBy);
        map.putAll(orderMap);
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showDialog();
        MerchantUserManager.getInstance().listMerchantUsers(map, new BaseObserver<ResponseList<MerchantUserEntity>>() {
            @Override
            protected void onResponse(ResponseList<MerchantUserEntity> responseList) {
                dismissDialog();
                if (responseList != null && responseList.getTotal() > 0) {
                    // Ceiling division of the total by PAGE_SIZE: a total of 45 gives 45 / 20 = 2
                    // with remainder 5, so 3 pages, while a total of 40 gives exactly 2.
                    if (responseList.getTotal() % PAGE_SIZE == 0) {
                        totalPage = responseList.getTotal() / PAGE_SIZE;
                    } else {
                        totalPage = responseList.getTotal() / PAGE_SIZE + 1;
                    }
                    mViewBinding.rvCashier.setVisibility(View.VISIBLE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.GONE);
                    // The trailing blank entry is removed before appending and added again after,
                    // so exactly one stays at the end. Example: [a, blank] plus page [b, c]
                    // becomes [a, b, c, blank].
                    if (merchantUserEntities.size() > 0) {
                        merchantUserEntities.remove(merchantUserEntities.size() - 1);
                    }
                    merchantUserEntities.addAll(responseList.getResults());
                    merchantUserEntities.add(new MerchantUserEntity());
                    adapter.notifyDataSetChanged();
                } else if (merchantUserEntities.isEmpty()) {
                    mViewBinding.rvCashier.setVisibility(View.GONE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.VISIBLE);
                }
                // Ends the load-more footer in every reply case, including an empty one.
                mViewBinding.rvCashier.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                if (merchantUserEntities.isEmpty()) {
                    mViewBinding.rvCashier.setVisibility(View.GONE);
                    mViewBinding.emptyData.emptyLayout.setVisibility(View.VISIBLE);

                }
                // Rolling back a failed later page lets the next onLoadMore ask for the same page
                // again. Page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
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
                // A row at position equal to the list size shows only tvDesc, with the cashier
                // fields of a recycled row cleared.
                if (position == merchantUserEntities.size()) {
                    holder.setText(R.id.tvName, "");
                    holder.setText(R.id.tv_status, "");
                    holder.setText(R.id.tvStoreName, "");
                    holder.setText(R.id.tv_role, "");
                    holder.setVisible(R.id.tvDesc, true);
                    holder.setTextColor(R.id.tvDesc, SkinManager.getInstance().getColor(R.color.font_blue));
                    return;
                } else {
                    holder.setVisible(R.id.tvDesc, false);
                }
                holder.setText(R.id.tvName, entity.getUsername());
                // Status 0 shows the forbidden label and 2 the not-activated label; any other
                // value leaves the status text blank.
                if (entity.getStatus() == 0) {
                    holder.setText(R.id.tv_status, getString(R.string.forbidden));
                } else if (entity.getStatus() == 2) {
                    holder.setText(R.id.tv_status, getString(R.string.not_activate));
                } else {
                    holder.setText(R.id.tv_status, "");
                }
                holder.setText(R.id.tvStoreName, entity.getStore_name());
                holder.setText(R.id.tv_role, StoreRoleUtil.roleNameFromIds(entity.getRole_ids()));
                // The divider is a 1 px line pinned to the row's bottom, and its margins depend on
                // the row's place in the list.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The entry at the last list index gets a full-width divider. Every other row is
                // inset by 10 dp on both sides, converted to pixels for this activity.
                if (position == merchantUserEntities.size() - 1) {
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
                // Click positions are one more than the list index, so position - 1 picks the
                // entity. Example: with [a, b, blank] of size 3, position 1 opens a, position 2
                // opens b, and position 3, the blank row, shows the permission dialog.
                if (position == adapter.getDatas().size()) {
                    showPermissionDialog();
                } else {
                    MerchantUserEntity entity = adapter.getDatas().get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("merchantUserEntity", entity);
                    routerManager.navigationNative("/cashier/detail", bundle);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.rvCashier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvCashier.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh stays empty, and fresh data comes from onResume
        // instead.
        mViewBinding.rvCashier.setPullRefreshEnabled(false);
        mViewBinding.rvCashier.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Fetches the next page only while one remains. Otherwise it just ends the footer,
                // so the loading indicator does not stay on.
                if (page < totalPage) {
                    page++;
                    getMerchantUsers();
                } else {
                    mViewBinding.rvCashier.loadMoreComplete();
                }
            }
        });
    }


    @OnClick(R.id.tvDesc)
    @Override
    protected void widgetClick(View v) {
        // Tapping tvDesc leads to the same permission dialog as tapping the trailing row.
        showPermissionDialog();
    }

    /**
     * The dialog's agree button only reports the click to VdsAgent and closes the dialog.
     */
    private void showPermissionDialog() {
        final PermissionDialog dialog = new PermissionDialog(mActivity);
        dialog.setDialogAgreeClick(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from scratch. Clearing also drops the old trailing
        // blank, so the page 1 reply starts a fresh list with a single blank at its end.
        page = 1;
        merchantUserEntities.clear();
        adapter.notifyDataSetChanged();
        getMerchantUsers();
    }
}
