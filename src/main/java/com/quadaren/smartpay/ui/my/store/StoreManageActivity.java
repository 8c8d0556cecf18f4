/*
 * Lists the account's stores in pages of 20 and opens either a store's detail or the create
 * screen. onResume resets to page 1, empties the list and calls getStores, so the list is rebuilt
 * whenever the screen returns, such as after adding a store. getStores appends each page, derives
 * totalPage from the total count and saves that count in settings. onLoadMore requests the next
 * page only while page is below totalPage. Tapping a row passes its StoreEntity as the "store"
 * extra to the detail screen.
 */
package com.quadaren.smartpay.ui.my.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StoreManageBinding;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/store/manage")
public class StoreManageActivity extends HemaBindActivity<StoreManageBinding> {
    private static final int PAGE_SIZE = 20;

    /**
     * The 1-based page last requested. onLoadMore raises it before the request and onFailure
     * lowers it back.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Backing list shared with the adapter, so every clear or append must be followed by
     * notifyDataSetChanged.
     */
    private List<StoreEntity> stores = new ArrayList<>();

    CommonAdapter<StoreEntity> adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // adapter must already exist here; initXRecyclerView builds it from initData.
        page = 1;
        stores.clear();
        adapter.notifyDataSetChanged();
        getStores();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.store_manage);
        navigationBar.setRightText(R.string.add_store);
        // Only role 0 keeps the add-store text; other roles get empty right text.
        if (role != 0) {
            navigationBar.setRightText("");
        }
        mViewBinding.emptyDataBinding.emptyView.setVisibility(View.GONE);
        mViewBinding.emptyDataBinding.emptyText.setText("暂无门店信息，请添加门店");
        initXRecyclerView();
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        routerManager.navigationNative("/store/create");
    }


    private void getStores() {
        showDialog();
        StoresRequest storesRequest = new StoresRequest()
                .setPage(page)
                .setPage_size(PAGE_SIZE);
        StoreManager.getInstance().listStores(ReflectUtils.toMap(storesRequest), new BaseObserver<ResponseList<StoreEntity>>() {
            @Override
            protected void onResponse(ResponseList<StoreEntity> storeEntityResponseList) {
                dismissDialog();
                if (storeEntityResponseList != null && storeEntityResponseList.getTotal() > 0) {
                    // When no store count was saved yet and the account has exactly one store, the
                    // session switches to that store, taken from the first row of this page.
                    if (settingsPreferences.getStoreNum() == 0 && storeEntityResponseList.getTotal() == 1) {
                        sessionEntity.setStore_id(storeEntityResponseList.getResults().get(0).getId());
                        sessionEntity.setStore_name(storeEntityResponseList.getResults().get(0).getName());
                        sessionEntity.setUser_id(storeEntityResponseList.getResults().get(0).getUser_id());
                    }
                    // Both saved counts take the server total, which the create and detail screens
                    // compare with 1 for their add-store path.
                    settingsPreferences.setLoginStoreNum(storeEntityResponseList.getTotal());
                    settingsPreferences.setStoreNum(storeEntityResponseList.getTotal());
                    // Ceiling division: a total of 45 gives 45 / 20 + 1 = 3 pages, and a total of
                    // 40 gives exactly 2.
                    if (storeEntityResponseList.getTotal() % PAGE_SIZE == 0) {
                        totalPage = storeEntityResponseList.getTotal() / PAGE_SIZE;
                    } else {
                        totalPage = storeEntityResponseList.getTotal() / PAGE_SIZE + 1;
                    }
                    mViewBinding.storeList.setVisibility(View.VISIBLE);
                    mViewBinding.emptyDataBinding.emptyView.setVisibility(View.GONE);

                    // Pages are appended, never replaced; only onResume clears the list.
                    stores.addAll(storeEntityResponseList.getResults());
                    adapter.notifyDataSetChanged();
                } else if (stores.isEmpty()) {
                    mViewBinding.storeList.setVisibility(View.GONE);
                    mViewBinding.emptyDataBinding.emptyView.setVisibility(View.VISIBLE);

                }
                // Ends the load-more indicator on every successful response, including the
                // first-page load.
                mViewBinding.storeList.loadMoreComplete();

            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
                // Undoes onLoadMore's increment so the next scroll retries the same page; page 1
                // is never lowered.
                if (page > 1) {
                    --page;
                }
                if (stores.isEmpty()) {
                    mViewBinding.storeList.setVisibility(View.GONE);
                    mViewBinding.emptyDataBinding.emptyView.setVisibility(View.VISIBLE);

                }
                mViewBinding.storeList.loadMoreComplete();
            }
        });

    }

    private void initXRecyclerView() {
        adapter = new CommonAdapter<StoreEntity>(this, R.layout.item_store, stores) {
            @Override
            protected void convert(RecyclerViewHolder holder, StoreEntity store, int position) {
                holder.setText(R.id.tvName, store.getName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // The row whose position equals stores.size() gets a full-width divider, and every
                // other row's divider is inset 10dp on each side.
                if (position == stores.size()) {
                    layoutParams.setMargins(0, 0, 0, 0);

                } else{
                    layoutParams.setMargins(DensityUtil.dp2px(10f,mActivity), 0, DensityUtil.dp2px(10f,mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(layoutParams);
            }
        };

        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // the list's header row shifts item positions by one
                StoreEntity store = adapter.getDatas().get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putParcelable("store", store);
                routerManager.navigationNative("/store/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });


        mViewBinding.storeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.storeList.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh stays empty and reloading happens only in onResume.
        mViewBinding.storeList.setPullRefreshEnabled(false);
        mViewBinding.storeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: with 45 stores totalPage is 3, so scrolling loads pages 2 and 3 and
                // afterwards only closes the indicator.
                if (page < totalPage) {
                    page = page + 1;
                    getStores();
                } else {
                    mViewBinding.storeList.loadMoreComplete();
                }
            }
        });

    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_store_manage;
    }
}
