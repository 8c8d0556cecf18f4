/*
 * Shows a paged list of activated terminals for the logged-in store, and opens the create or
 * detail screens through the router. initData sets up the navigation bar and the list. It takes
 * store_id and store_name from the session only when the login store count is 1, then calls
 * findTerminals for page 1. Each response appends rows with a nonzero status to mListTerminal,
 * which the adapter renders directly, and load-more increments page until it reaches totalPage.
 * The load-more listener and the network callbacks share page, totalPage and mListTerminal, so a
 * failed request rolls page back to keep them in step.
 */
package com.quadaren.smartpay.ui.home.terminal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.quadaren.smartpay.TerminalManageBinding;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.TerminalsRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.TerminalEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理
 */
@Route(path = "/terminal/manage")
public class TerminalManageActivity extends HemaBindActivity<TerminalManageBinding> {

    /**
     * Built over mListTerminal itself, so adding to that list and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private CommonAdapter<TerminalEntity> mAdapter;
    /**
     * Stays null unless the login store count is 1; findTerminals and onRightClick pass it on as
     * is.
     */
    private String store_id;
    private String store_name;
    //当前页码
    private int page = 1;
    //每页显示记录
    private static final int PAGE_SIZE = 20;
    //数据总页码
    private int totalPage = 1;
    /**
     * Only grows: each page's rows are appended, and nothing in this class clears it.
     */
    private List<TerminalEntity> mListTerminal = new ArrayList<>();
    private int store_num;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_terminal_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before the store check below; a value of 1 is what lets the session's store id and
        // name be used.
        store_num = settingsPreferences.getLoginStoreNum();
        navigationBar.setTitleText(R.string.device);
        navigationBar.setRightText(R.string.add_device);
        navigationBar.setCenterIconResource(R.drawable.ic_arrow_down);
        navigationBar.setCenterIconVisibility(View.GONE);
        // 初始化状态
        mViewBinding.emptyDataLayout.emptyView.setVisibility(View.GONE);
        // Empty-state message shown when no terminal row survives the status filter.
        mViewBinding.emptyDataLayout.emptyText.setText("\u6682\u65e0\u5df2\u6fc0\u6d3b\u7684\u7ec8\u7aef");
        initXRecyclerView();
        // The dialog opened here is closed by either findTerminals callback.
        showDialog();

        // With any other store count, store_id stays null, so the request is built with a null
        // store id.
        if (store_num == 1) {
            store_id = sessionEntity.getStore_id();
            store_name = sessionEntity.getStore_name();
        }
        findTerminals();
    }

    @Override
    protected void dynamicAddSkinView() {
        // 动态添加皮肤更换控件
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        bundle.putString("store_name", store_name);
        // Passes the store id and name on; both are null unless initData took them from the
        // session.
        routerManager.navigationNative("/terminal/create", bundle);
    }

    private void initXRecyclerView() {
        mViewBinding.terminalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<TerminalEntity>(this, R.layout.item_terminal, mListTerminal) {

            @Override
            protected void convert(RecyclerViewHolder holder, TerminalEntity item, int position) {
                holder.setText(R.id.tvTerminalName, item.getName());
                holder.setText(R.id.tvTerminalType, item.getVendor_app_name());
                holder.setText(R.id.tv_terminal_code, item.getSn());
                holder.setText(R.id.tvStoreName, item.getStore_name());

                // Status 2 marks a terminal as forbidden. Any other status clears the label, which
                // matters because recycled holders keep their old text.
                if (item.getStatus() == 2) {
                    holder.setText(R.id.tv_status,getString(R.string.forbidden));
                }
                else {
                    holder.setText(R.id.tv_status, "");
                }

                // A new 1-pixel-high, full-width layout for the divider, pinned to the bottom of
                // the row.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // When position equals the list size the divider spans the full width; otherwise
                // it is inset 10dp on each side, converted to pixels for the current density.
                if (position == mListTerminal.size()) {
                    params.setMargins(0, 0, 0, 0);
                }
                else {
                    params.setMargins(DensityUtil.dp2px(10f, mActivity), 0, DensityUtil.dp2px(10f, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(params);
            }
        };
        mAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener's position is read as one past the data index, so position 1 opens
                // the first terminal.
                TerminalEntity data = mAdapter.getDatas().get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putParcelable("terminal", data);
                routerManager.navigationNative("/terminal/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.terminalList.setAdapter(mAdapter);
        // Pull-to-refresh is turned off, which is why onRefresh below does nothing.
        mViewBinding.terminalList.setPullRefreshEnabled(false);

        mViewBinding.terminalList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Fetches the next page only while pages remain. For example, with totalPage 3, a
                // load-more at page 3 just ends the loading state.
                if (page < totalPage) {
                    page++;
                    findTerminals();
                } else {
                    mViewBinding.terminalList.loadMoreComplete();
                }
            }
        });
    }

    private void findTerminals() {
        // The request always uses the current page field, so callers must change page before
        // calling.
        TerminalsRequest request = new TerminalsRequest().setStore_id(store_id).setPage(page).setPage_size(PAGE_SIZE)
                .setType("20,30").setOrder_type(1).setStatus("1,2");
        TerminalManager.getInstance().listTerminals(ReflectUtils.toMap(request), new BaseObserver<ResponseList<TerminalEntity>>() {
            @Override
            protected void onResponse(ResponseList<TerminalEntity> data) {
                dismissDialog();
                // A null body or a zero total leaves totalPage and the list untouched and falls
                // through to the empty check below.
                if (data != null && data.getTotal() > 0) {
                    // Rounds up: a total of 40 gives 2 pages, and a total of 45 gives 45 / 20 + 1
                    // = 3 pages.
                    if (data.getTotal() % PAGE_SIZE == 0) {
                        totalPage = data.getTotal() / PAGE_SIZE;
                    }
                    else {
                        totalPage = data.getTotal() / PAGE_SIZE + 1;
                    }
                    mViewBinding.terminalList.setVisibility(View.VISIBLE);
                    mViewBinding.emptyDataLayout.emptyView.setVisibility(View.GONE);
                    // Rows with status 0 are dropped, so a page may add fewer than PAGE_SIZE rows
                    // while totalPage still counts them.
                    for (TerminalEntity entity : data.getResults()) {  // status 为 0 的终端未激活，不显示
                        if (entity.getStatus() != 0) {
                            mListTerminal.add(entity);
                        }
                    }
                }
                // Checked on the accumulated list, so an empty later page does not hide rows from
                // earlier pages.
                if (mListTerminal.isEmpty()) {
                    mViewBinding.terminalList.setVisibility(View.GONE);
                    mViewBinding.emptyDataLayout.emptyView.setVisibility(View.VISIBLE);
                }
                else {
                    mAdapter.notifyDataSetChanged();
                }
                // Ends the footer loading state in every outcome so that load-more can fire again.
                mViewBinding.terminalList.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable t, String message) {
                dismissDialog();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                if (mListTerminal.isEmpty()) {
                    mViewBinding.terminalList.setVisibility(View.GONE);
                    mViewBinding.emptyDataLayout.emptyView.setVisibility(View.VISIBLE);
                }
                mViewBinding.terminalList.loadMoreComplete();
            }
        });
    }

}
