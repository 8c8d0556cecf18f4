/*
 * Shows the trade records that match a filter request received through the intent. On start it
 * sends two requests back to back, both built from the same request converted to a parameter map:
 * one for an amount-and-count summary and one for the first page of records. Records pile up in
 * lstTradeRecord, which the adapter renders directly. Reaching the end of the list fetches the
 * next page by moving the request's end date back to the creation time of the oldest loaded
 * record. isCanLoadMore, set from each page's size, decides whether those follow-up fetches run.
 */
package com.quadaren.smartpay.ui.home.accountbook;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.ActivityAccountBookScreenResultBinding;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DateUtils;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.TradeRepository;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.common.AppConstants;
import com.quadaren.smartpay.entity2.request.TradeRecordRequest;
import com.quadaren.smartpay.entity2.response.MerchantTradeSummaryEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brisatix.upay.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账本筛选结果页
 *
 */

@Route(path = "/accountbook/screenResult")
public class AccountBookScreenResultActivity extends HemaBindActivity<ActivityAccountBookScreenResultBinding> {
	/**
	 * Created in initXRecyclerView over lstTradeRecord itself, so new pages appear by appending to
	 * that list and notifying the adapter.
	 */
	private CommonAdapter<TradeRecordEntity> adapter;
	private List<TradeRecordEntity> lstTradeRecord = new ArrayList<>();
	/**
	 * Starts false, so a load-more before the first page arrives just completes; each record-list
	 * response then sets it.
	 */
	private boolean isCanLoadMore = false;
	/**
	 * Replaced in initData by the request's page size; paging compares the size of each response
	 * against it.
	 */
	private int page_size = 10;
	/**
	 * Filled from the intent extra of the same name by the generated injector. initData uses it at
	 * once and onLoadMore changes its end date, so it holds the live query state.
	 */
	@Autowired(name = "tradeRecordRequest")
	TradeRecordRequest tradeRecordRequest;



	@Override
	protected int initLayout(Bundle savedInstanceState) {
		return R.layout.activity_account_book_screen_result;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		navigationBar.setTitleText(R.string.screen_result);
		page_size = tradeRecordRequest.getPage_size();
		// Limits each of the two summary texts to half the screen width minus 40dp. For example,
		// on a 1080px-wide screen where 40dp is 120px, the limit is 540 - 120 = 420px.
		int strWidth = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dp2px(40.0F, this);
		mViewBinding.tvAmount.setMaxWidth(strWidth);
		mViewBinding.tvCount.setMaxWidth(strWidth);
		initXRecyclerView();
		// Only the record-list callback closes this dialog; the summary callback does not.
		showDialog();
		getMerchantTradeSummary(tradeRecordRequest);
		getTransactionRecords(tradeRecordRequest);

	}

	@Override
	protected void dynamicAddSkinView() {
		dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
	}

	@Override
	public void onBackClick() {
		super.onBackClick();

	}

	/**
	 * Fills the amount and count header. On failure it only ends the list's load-more state.
	 */
	private void getMerchantTradeSummary(final TradeRecordRequest tradeRecordRequest) {
		Map param = ReflectUtils.toMap(tradeRecordRequest);
		TradeRepository.getInstance().queryTradeSummary(param, new BaseObserver<MerchantTradeSummaryEntity>() {
			@Override
			protected void onResponse(MerchantTradeSummaryEntity response) {
				if (response != null) {
					mViewBinding.tvAmount.setText(StringUtil2.formatCents(response.getFee()));
					// The amount is set first and then shrunk to fit its max width; the count then
					// copies the resulting text size so both figures match.
					TextViewUtil.setTextShrinkToFit(mViewBinding.tvAmount, StringUtil2.formatCents(response.getFee()));
					mViewBinding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBinding.tvAmount.getTextSize());
					mViewBinding.tvCount.setText("" + response.getCnt());
				}
			}

			@Override
			protected void onFailure(Throwable e, String errorMsg) {
				mViewBinding.rvTransaction.loadMoreComplete();
			}
		});
	}

	private void getTransactionRecords(final TradeRecordRequest tradeRecordRequest) {
		Map<String, Object> param = ReflectUtils.toMap(tradeRecordRequest);
		TradeRepository.getInstance().queryTradeList(param, new BaseObserver<ArrayList<TradeRecordEntity>>() {
			@Override
			protected void onResponse(ArrayList<TradeRecordEntity> response) {
				// Closed on every response, including the later load-more pages.
				dismissDialog();
				if (null != response) {
					// An empty page ends paging, and the no-data toast appears only if no records
					// were loaded before.
					if (response.isEmpty()) {
						if (lstTradeRecord.isEmpty()) {
							showToast("\u6682\u65e0\u4ea4\u6613\u6570\u636e");
						}
						isCanLoadMore = false;
					} else {
						// A page whose size divides evenly by page_size is treated as possibly not
						// the last. With page_size 10, a 10-record page keeps loading enabled,
						// while a 7-record page stops it.
						if (response.size() % page_size != 0) {
							isCanLoadMore = false;
						} else {
							isCanLoadMore = true;
						}
					}
					lstTradeRecord.addAll(response);
					adapter.notifyDataSetChanged();
				}
				// Reached for empty, null and full responses alike, and onFailure does the same,
				// so every fetch releases the list's load-more state.
				mViewBinding.rvTransaction.loadMoreComplete();
			}

			@Override
			protected void onFailure(Throwable e, String errorMsg) {
				dismissDialog();
				mViewBinding.rvTransaction.loadMoreComplete();
			}
		});

	}


	private void initXRecyclerView() {
		adapter = new CommonAdapter<TradeRecordEntity>(this, R.layout.expandlist_child_item, lstTradeRecord) {
			@Override
			protected void convert(RecyclerViewHolder holder, TradeRecordEntity tradeRecordEntity, int position) {
				// Status 2000 is the normal style. Any other status gets the gray icon from
				// PAY_TYPE_GRAY_ICONS, gray text and a struck-through amount. Both branches set
				// all three properties, so a recycled row never keeps the previous row's style.
				if (tradeRecordEntity.getStatus() != 2000) {
					holder.setImageResource(R.id.iv_pay_way, AppConstants.PAY_TYPE_GRAY_ICONS.get(tradeRecordEntity.getPayway()));
					holder.setTextColor(R.id.tvResult, ContextCompat.getColor(mActivity, R.color.font_gray));
					holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mActivity, R.color.font_gray));
					((TextView) holder.getView(R.id.tv_amount)).getPaint().setStrikeThruText(true);
				} else {
					holder.setImageResource(R.id.iv_pay_way, AppConstants.PAY_TYPE_ICONS.get(tradeRecordEntity.getPayway()));
					holder.setTextColor(R.id.tvResult, ContextCompat.getColor(mActivity, R.color.font_black));
					holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mActivity, R.color.font_black));
					((TextView) holder.getView(R.id.tv_amount)).getPaint().setStrikeThruText(false);
				}
				// The label is the type name followed by a status suffix. Type 11 at status 2000
				// gets accept_success; otherwise the suffix is the name from ORDER_STATUS_NAMES,
				// or fail when the status has no entry there.
				holder.setText(R.id.tvResult, getString(AppConstants.TRADE_TYPE_NAMES.get(tradeRecordEntity.getType())));
				if (tradeRecordEntity.getType() == 11 && tradeRecordEntity.getStatus() == 2000) {
					((TextView) holder.getView(R.id.tvResult)).append(getString(R.string.accept_success));
				} else {
					if (AppConstants.ORDER_STATUS_NAMES.get(tradeRecordEntity.getStatus()) != null) {
						((TextView) holder.getView(R.id.tvResult)).append(getString(AppConstants.ORDER_STATUS_NAMES.get(tradeRecordEntity.getStatus())));
					} else {
						((TextView) holder.getView(R.id.tvResult)).append(getString(R.string.fail));
					}
				}
				holder.setText(R.id.tv_date, DateUtils.formatDate(tradeRecordEntity.getCtime(), "yyyy-MM-dd HH:mm:ss"));
				// Type 11 amounts get a leading minus sign; both branches format original_amount
				// from cents with UIUtils.centToString.
				if (tradeRecordEntity.getType() == 11) {
					holder.setText(R.id.tv_amount, "-" + UIUtils.centToString(tradeRecordEntity.getOriginal_amount()) + "\u5143");
				} else {
					holder.setText(R.id.tv_amount, UIUtils.centToString(tradeRecordEntity.getOriginal_amount()) + "\u5143");
				}
				LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
				// The divider spans the full width when position equals the record count, and is
				// inset 10dp on each side otherwise.
				if (position == lstTradeRecord.size()) {
					lineParam.setMargins(0, 0, 0, 0);
				} else {
					lineParam.setMargins(DensityUtil.dp2px(10.0F, mActivity), 0, DensityUtil.dp2px(10.0F, mActivity), 0);
				}
				holder.getView(R.id.divider_line).setLayoutParams(lineParam);
				holder.setBackgroundRes(R.id.ll_trade_record, R.drawable.item_label_bg_selector);
			}
		};
		adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// The click position runs one ahead of the data index, so position 1 selects the
				// first record.
				TradeRecordEntity tradeRecordEntity = adapter.getDatas().get(position - 1);
				Bundle bundle = new Bundle();
				bundle.putParcelable("tradeRecordEntity", tradeRecordEntity);
				// Type 30 opens the pay detail route and type 11 opens the refund detail route,
				// each with the record in the bundle; any other type does nothing.
				switch (tradeRecordEntity.getType()) {
					case 30:
						routerManager.navigationNative("/accountbook/payDetail", bundle);
						break;
					case 11:
						routerManager.navigationNative("/accountbook/refundDetail", bundle);
						break;
				}

			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		mViewBinding.rvTransaction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mViewBinding.rvTransaction.setAdapter(adapter);
		// Pull-to-refresh is turned off, so onRefresh has nothing to do.
		mViewBinding.rvTransaction.setPullRefreshEnabled(false);
		mViewBinding.rvTransaction.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// Another page is requested only when the last response allowed more and at least
				// one record is loaded; its results are appended to the same list.
				if (isCanLoadMore) {
					if (lstTradeRecord.size() > 0) {
						// next page starts before the oldest loaded record
						tradeRecordRequest.setDate_end(lstTradeRecord.get(lstTradeRecord.size()-1).getCtime());
						getTransactionRecords(tradeRecordRequest);
					}
				} else {
					// When paging has ended, the load-more footer is released immediately.
					mViewBinding.rvTransaction.loadMoreComplete();
				}
			}
		});
	}

}
