package com.quadaren.smartpay.ui.navigation.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.BaseListAdapter;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.FragmentTabHomeBinding;
import com.quadaren.smartpay.HomeBoardManager;
import com.quadaren.smartpay.ItemHomeMenuBinding;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.base.HemaBindFragment;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.response.HomeBoardEntity;
import com.quadaren.smartpay.entity2.response.TradeSumEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.ptr.PtrClassicFrameLayout;
import com.quadaren.ui.component.ptr.PtrHandler;
import com.quadaren.util.image.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: pay, account book and forms, today's takings of the session's store (the whole
 * merchant at merchant level), the menu of management screens the role may open, and the board
 * items, which open in the web view. Pulling down loads today's figures and the board again.
 */
@Route(path = "/navigation/home")
public class HomeFragment extends HemaBindFragment<FragmentTabHomeBinding> {

    private final List<HomeMenu> menus = new ArrayList<>();
    private final List<HomeBoardEntity> boards = new ArrayList<>();
    private CommonAdapter<HomeBoardEntity> boardAdapter;
    /** Requests of the current load still running; the pull-to-refresh header closes at 0. */
    private int pending;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_tab_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widgetClick(v);
            }
        };
        mViewBinding.llHomePay.setOnClickListener(click);
        mViewBinding.llHomeAccountBook.setOnClickListener(click);
        mViewBinding.llHomeForms.setOnClickListener(click);

        initMenu();
        initBoard();
        mViewBinding.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrClassicFrameLayout frame, View content, View header) {
                return content != null && !content.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.llHomePay:
                routerManager.navigationNative("/pay/main");
                break;
            case R.id.llHomeAccountBook:
                routerManager.navigationNative("/accountbook/main");
                break;
            case R.id.llHomeForms:
                routerManager.navigationNative("/reconciliation/main");
                break;
        }
    }

    /** Cashiers get the pay code, reconciliation and invoice; managers also devices and cashiers; owners also stores. */
    private void initMenu() {
        menus.add(new HomeMenu("收款码", R.drawable.icon_pay_code, "/code/main"));
        menus.add(new HomeMenu("对账", R.drawable.icon_duizhang, "/reconciliation/main"));
        menus.add(new HomeMenu(getString(R.string.invoice_service), R.drawable.icon_forms, "/invoice/main"));
        if (role != StoreRoleUtil.cashierRoleCode) {
            menus.add(new HomeMenu("终端管理", R.drawable.icon_pay_card, "/terminal/manage"));
            menus.add(new HomeMenu("收银员管理", R.drawable.icon_user_default, "/cashier/manage"));
        }
        if (role == StoreRoleUtil.ownerRoleCode) {
            menus.add(new HomeMenu("门店管理", R.drawable.ic_store_small, "/store/manage"));
        }
        mViewBinding.gvMenu.setAdapter(new BaseListAdapter<HomeMenu>(mContext, menus) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemHomeMenuBinding binding = convertView == null
                        ? ItemHomeMenuBinding.inflate(LayoutInflater.from(context), parent, false)
                        : DataBindingUtil.<ItemHomeMenuBinding>getBinding(convertView);
                binding.ivHead.setImageResource(dataList.get(position).icon);
                binding.tvContent.setText(dataList.get(position).name);
                return binding.getRoot();
            }
        });
        mViewBinding.gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                routerManager.navigationNative(menus.get(position).path);
            }
        });
    }

    private void initBoard() {
        boardAdapter = new CommonAdapter<HomeBoardEntity>(mContext, R.layout.item_home_board, boards) {
            @Override
            protected void convert(RecyclerViewHolder holder, HomeBoardEntity board, int position) {
                holder.setText(R.id.tvBoardTitle, board.getTitle());
                holder.setImageDrawable(R.id.ivBoardImage, null);
                ImageLoader.loadPlaceholder(mContext, ImageLoader.normalizeUrl(board.getImage(), "http://images.example/"),
                        (ImageView) holder.getView(R.id.ivBoardImage), 0);
            }
        };
        boardAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                routerManager.navigationWebView(boards.get(position).getUrl(), boards.get(position).getTitle());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.rvHomeBoard.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvHomeBoard.setNestedScrollingEnabled(false);
        mViewBinding.rvHomeBoard.setAdapter(boardAdapter);
    }

    /** Today's summary and the board; both end the pull-to-refresh once answered. */
    private void loadData() {
        pending = 2;
        TradeRepository.getInstance().queryTodaySummary(sessionEntity.getStore_id(), new BaseObserver<TradeSumEntity>() {
            @Override
            protected void onResponse(TradeSumEntity summary) {
                mViewBinding.tvTradeAmount.setText(StringUtil2.formatCents(summary.getAmount()));
                mViewBinding.tvCustomerCount.setText("顾客数 " + summary.getCustomer_count());
                loaded();
            }

            @Override
            protected void onFailure(Throwable e, String message) {
                loaded();
            }
        });
        HomeBoardManager.getInstance().getHomeBoard(new BaseObserver<ArrayList<HomeBoardEntity>>() {
            @Override
            protected void onResponse(ArrayList<HomeBoardEntity> list) {
                boards.clear();
                if (list != null) {
                    boards.addAll(list);
                }
                boardAdapter.notifyDataSetChanged();
                loaded();
            }

            @Override
            protected void onFailure(Throwable e, String message) {
                loaded();
            }
        });
    }

    private void loaded() {
        if (--pending <= 0) {
            mViewBinding.ptrFrameLayout.refreshComplete();
        }
    }

    private static final class HomeMenu {
        final String name;
        final int icon;
        final String path;

        HomeMenu(String name, int icon, String path) {
            this.name = name;
            this.icon = icon;
            this.path = path;
        }
    }
}
