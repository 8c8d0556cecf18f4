/*
 * Shows a paged list of one store's terminals and returns the tapped terminal to the caller as the
 * activity result. initData sets up the navigation bar and list, then getTerminals fetches page 1.
 * onLoadMore fetches further pages while page is below totalPage, and each response appends to
 * mListTerminal, the list the adapter renders. Switching store, either by a CodeEvent on bus
 * channel 1 or by a store picker result with request code 9010, resets page, terminal_num and the
 * list before fetching again. The right bar button opens code creation with the current store and
 * terminal count.
 */
package com.quadaren.smartpay.ui.home.code;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.app.annotation.javassist.Bus;
import com.quadaren.service.base.event.Event;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.ActivityCodeManageBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.TerminalsRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.TerminalEntity;
import com.quadaren.smartpay.event.CodeEvent;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/code/manage")
public class CodeManageActivity extends HemaBindActivity<ActivityCodeManageBinding> implements Event {

    /**
     * These are filled from the launch Intent extras of the same names by the generated injector;
     * store_num above 1 turns on store switching from the title.
     */
    @Autowired(name = "store_id")
    String mStoreId;
    @Autowired(name = "store_name")
    String mStoreName;
    @Autowired(name = "store_num")
    int store_num;

    /**
     * Used both as the requested page size and as the divisor when deriving totalPage from the
     * response total.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Total terminal count from the last non-empty response, passed on to /code/create; it is
     * reset to 0 on a store switch.
     */
    private int terminal_num;
    /**
     * One-based page that getTerminals requests, so callers set it before calling.
     */
    private int page = 1;
    private int totalPage = 1;
    private CommonAdapter<TerminalEntity> mAdapter;
    /**
     * Backing list shared with mAdapter; each page is appended to it and it is cleared only on a
     * store switch.
     */
    private List<TerminalEntity> mListTerminal = new ArrayList();


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_code_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setRightText(R.string.code_add);
        navigationBar.setCenterIconVisibility(View.GONE);
        // The empty view stays hidden until a response or failure leaves the list with no rows.
        mViewBinding.layoutEmptyData.emptyLayout.setVisibility(View.GONE);
        mViewBinding.layoutEmptyData.emptyText.setText(R.string.empty_code);

        this.initXRecyclerView();

        //设置店铺信息
        navigationBar.setTitleText(mStoreName);
        // The center icon appears under the same condition that onTitleClick checks, so the icon
        // is only shown when tapping the title does something.
        if (store_num > 1) {
            navigationBar.setCenterIconVisibility(View.VISIBLE);
        }

        getTerminals(mStoreId);
    }


    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onTitleClick() {
        if (store_num > 1) {
            // Opens the store picker with request code 9010, whose result onActivityResult
            // handles.
            routerManager.navigationNative("/store/select", mActivity, 9010);
        }
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        // terminal_num is 0 until the first non-empty response arrives.
        bundle.putInt("terminal_num", terminal_num);
        bundle.putString("store_id", mStoreId);
        bundle.putString("store_name", mStoreName);
        routerManager.navigationNative("/code/create", bundle);
    }

    private void initXRecyclerView() {

        // A nonzero amount is formatted by StringUtil2.formatCents with the pattern "%.2f元"; a
        // zero amount shows empty text.
        mAdapter = new CommonAdapter<TerminalEntity>(this, R.layout.item_code, mListTerminal) {
            @Override
            protected void convert(RecyclerViewHolder holder, TerminalEntity entity, int position) {
                if (entity == null) {
                    return;
                }
                holder.setText(R.id.tvTerminalName, entity.getName());
                holder.setText(R.id.tvTerminalType, entity.getSn());
                if (entity.getAmount() != 0) {
                    holder.setText(R.id.tv_amount, StringUtil2.formatCents(entity.getAmount(), "%.2f元"));
                } else {
                    holder.setText(R.id.tv_amount, "");
                }
                // The divider is 1px high and pinned to the row bottom; only its side margins vary
                // by position.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Positions here are offset by one, as in onItemClick, so a position equal to the
                // list size marks the last row, which gets a full-width divider. Other rows are
                // inset 10dp on each side.
                if (position == mListTerminal.size()) {
                    layoutParams.setMargins(0, 0, 0, 0);// 分割线边距
                } else {
                    layoutParams.setMargins(DensityUtil.dp2px(10.0F, mActivity), 0, DensityUtil.dp2px(10.0F, mActivity), 0);// 分割线边距
                }
                holder.getView(R.id.divider_line).setLayoutParams(layoutParams);
            }
        };

        mAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Subtracts one for the list's position offset; for example, position 1 maps to
                // the first entity.
                TerminalEntity entity = mAdapter.getDatas().get(position - 1);
                Intent intent = new Intent();
                // putExtra only compiles because TerminalEntity is Parcelable or Serializable, and
                // the caller reads the terminal back from the "terminal" extra.
                intent.putExtra("terminal", entity);
                setResult(RESULT_OK, intent);
                finish();

            }
        });


        mViewBinding.rvCode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvCode.setAdapter(mAdapter);
        // Pull-to-refresh is off, so onRefresh is left empty and only load-more fetches data.
        mViewBinding.rvCode.setPullRefreshEnabled(false);
        mViewBinding.rvCode.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With a total of 45, totalPage is 3, so pages 2 and 3 are fetched. After that,
                // load-more only stops the indicator.
                if (page < totalPage) {
                    ++page;
                    getTerminals(mStoreId);
                } else {
                    mViewBinding.rvCode.loadMoreComplete();
                }
            }
        });

    }

    @Bus(1)
    public void onEvent(CodeEvent event) {
        appManager.returnToActivity(this);
        mStoreName = event.getStore_name();
        mStoreId = event.getStore_id();
        navigationBar.setTitleText(mStoreName);
        // The reset must come before the fetch so the new store's page 1 replaces the old rows
        // instead of being appended to them.
        terminal_num = 0;
        page = 1;
        mListTerminal.clear();
        mAdapter.notifyDataSetChanged();
        getTerminals(mStoreId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on channel 1 so call receives CodeEvent messages; onDestroy removes the
        // registration by the same channel.
        OkBus.getInstance().register(1, (Event) this, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkBus.getInstance().unRegister(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result carrying "store_name" switches the store; a cancelled or empty
        // result keeps the current store.
        if (requestCode == 9010) {
            if (data != null && data.hasExtra("store_name")) {
                mStoreName = data.getStringExtra("store_name");
                mStoreId = data.getStringExtra("store_id");
                navigationBar.setTitleText(mStoreName);
                terminal_num = 0;
                page = 1;
                mListTerminal.clear();
                mAdapter.notifyDataSetChanged();
                getTerminals(mStoreId);
            }
        }
    }

    /**
     * 获取终端
     */
    private void getTerminals(String store_id) {
        // Requests the current value of page with PAGE_SIZE rows, so page must already point at
        // the wanted page.
        TerminalsRequest request = new TerminalsRequest().setStore_id(store_id).setPage(page).setPage_size(PAGE_SIZE).setType("40");
        TerminalManager.getInstance().listTerminals(ReflectUtils.toMap(request), new BaseObserver<ResponseList<TerminalEntity>>() {
            @Override
            protected void onResponse(ResponseList<TerminalEntity> response) {
                if (response != null && response.getTotal() > 0) {
                    // Rounds the page count up; a total of 40 gives 2 pages and a total of 41
                    // gives 3.
                    if (response.getTotal() % PAGE_SIZE == 0) {
                        totalPage = response.getTotal() / PAGE_SIZE;
                    } else {
                        totalPage = response.getTotal() / PAGE_SIZE + 1;
                    }
                    terminal_num = response.getTotal();
                    mViewBinding.rvCode.setVisibility(View.VISIBLE);
                    mViewBinding.layoutEmptyData.emptyLayout.setVisibility(View.GONE);
                    // Appends instead of replacing, which depends on store switches clearing the
                    // list first.
                    mListTerminal.addAll(response.getResults());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty response after earlier pages keeps the rows already shown; the
                    // empty view appears only when nothing has loaded.
                    if (mListTerminal.isEmpty()) {
                        mViewBinding.rvCode.setVisibility(View.GONE);
                        mViewBinding.layoutEmptyData.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Called on every response so the load-more indicator always stops.
                mViewBinding.rvCode.loadMoreComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Rolls page back so the next load-more retries the page that failed; page 1 is
                // never lowered to 0.
                if (page > 1) {
                    --page;
                }
                if (mListTerminal.isEmpty()) {
                    mViewBinding.rvCode.setVisibility(View.GONE);
                    mViewBinding.layoutEmptyData.emptyLayout.setVisibility(View.VISIBLE);
                }
                mViewBinding.rvCode.loadMoreComplete();
            }
        });
    }

    @Override
    public void call(Message msg) {
        // Only message code 1 is handled, and its obj must be a CodeEvent; other codes are
        // ignored.
        switch (msg.what) {
            case 1:
                onEvent((CodeEvent) msg.obj);
        }
    }
}
