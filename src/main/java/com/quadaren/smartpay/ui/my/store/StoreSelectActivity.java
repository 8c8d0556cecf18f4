package com.quadaren.smartpay.ui.my.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.StoreSelectBinding;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.entity.plugin.StoreData;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached by "/store/select" (request 9010). Lists the stores a page at a time and returns the
 * chosen one as "store_id" and "store_name" with RESULT_OK. With "store_request_code" 1 the list
 * starts with an all-stores row, which returns no store_id; with 2 (an H5 page asked) the choice is
 * also posted on RxBus as StoreData.
 */
@Route(path = "/store/select")
public class StoreSelectActivity extends HemaBindActivity<StoreSelectBinding> {
    private static final int PAGE_SIZE = 20;

    private int page = 1;
    private int totalPage = 1;
    private List<StoreEntity> stores = new ArrayList<>();
    private CommonAdapter<StoreEntity> adapter;
    private int storeRequestCode;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_store_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.select_store);
        storeRequestCode = getIntent().getIntExtra(AppConstants.STORE_REQUEST_CODE, 0);
        mViewBinding.emptyDataBinding.emptyView.setVisibility(View.GONE);
        mViewBinding.emptyDataBinding.emptyText.setText(R.string.no_store_info);
        initXRecyclerView();
        getStores();
    }

    private void getStores() {
        showDialog();
        StoresRequest storesRequest = new StoresRequest()
                .setPage(page)
                .setPage_size(PAGE_SIZE);
        StoreManager.getInstance().listStores(ReflectUtils.toMap(storesRequest), new BaseObserver<ResponseList<StoreEntity>>() {
            @Override
            protected void onResponse(ResponseList<StoreEntity> responseList) {
                dismissDialog();
                if (responseList != null && responseList.getTotal() > 0) {
                    // Ceiling division, as on the manage screen.
                    totalPage = (responseList.getTotal() + PAGE_SIZE - 1) / PAGE_SIZE;
                    if (stores.isEmpty() && storeRequestCode == 1) {
                        stores.add(new StoreEntity().setName(getString(R.string.all_store)));
                    }
                    stores.addAll(responseList.getResults());
                    adapter.notifyDataSetChanged();
                } else if (stores.isEmpty()) {
                    mViewBinding.storeList.setVisibility(View.GONE);
                    mViewBinding.emptyDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
                mViewBinding.storeList.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
                if (page > 1) {
                    page--;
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
        adapter = new CommonAdapter<StoreEntity>(this, R.layout.item_select_store, stores) {
            @Override
            protected void convert(RecyclerViewHolder holder, StoreEntity store, int position) {
                holder.setText(R.id.tvName, store.getName());
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the list's header row shifts item positions by one
                StoreEntity store = adapter.getDatas().get(position - 1);
                if (storeRequestCode == 2) {
                    // an H5 page's stores call (StartPagePlugin) waits for the choice on RxBus
                    StoreData storeData = new StoreData();
                    storeData.setStore_id(store.getId());
                    storeData.setStore_name(store.getName());
                    RxBus.getInstance().post(storeData);
                }
                Intent intent = new Intent();
                intent.putExtra("store_id", store.getId());
                intent.putExtra("store_name", store.getName());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.storeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.storeList.setAdapter(adapter);
        mViewBinding.storeList.setPullRefreshEnabled(false);
        mViewBinding.storeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (page < totalPage) {
                    page++;
                    getStores();
                } else {
                    mViewBinding.storeList.loadMoreComplete();
                }
            }
        });
    }
}
