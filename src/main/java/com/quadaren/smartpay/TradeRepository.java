/*
 * Sends the trade and order requests of TradeApi for screens, through one lazily created shared
 * instance. Each query reads the current token from the application and takes the activity on top
 * of ActivityStack. It then composes the request with that activity's bindUntilEvent for DESTROY
 * before subscribing the caller's observer, so the request's lifetime is tied to that screen.
 * Token expiry handling is attached once, when ServiceFactory creates the API.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.MerchantTradeSumEntity;
import com.quadaren.smartpay.entity2.response.MerchantTradeSummaryEntity;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.entity2.response.TradeSumEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TradeRepository {

	private static TradeRepository instance;

	/**
	 * Created along with the singleton; TokenExpireHandler is handed to ServiceFactory together
	 * with the interface, so every call made through this field shares it.
	 */
	private TradeApi api = ServiceFactory.getInstance().create(TradeApi.class,new TokenExpireHandler());

	private TradeRepository() {
	}

	/**
	 * Synchronized so that two threads making the first call at once cannot build two instances.
	 */
	public static synchronized TradeRepository getInstance() {
		if (instance == null) {
			instance = new TradeRepository();
		}
		return instance;
	}

	public void queryTradeSummary(Map<String, Object> params, Observer<MerchantTradeSummaryEntity> observer) {
		// Read on every call rather than cached, so a token stored after this repository was
		// created is still the one sent.
		String token = ApplicationEx.getInstance().getToken();
		// The cast requires the top activity to be an RxAppCompatActivity, or it throws
		// ClassCastException; if currentActivity returns null, the bindUntilEvent call throws
		// NullPointerException.
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getTradeSummary(token, params)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	/**
	 * Same sequence as queryTradeSummary: token, top activity, DESTROY binding, then the caller's
	 * observer, which receives the whole list in one emission.
	 */
	public void queryDailySummary(Map<String, Object> params, Observer<List<TradeSumEntity>> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = ((RxAppCompatActivity) ActivityStack.getInstance().currentActivity());
		api.getDailySummary(token, params)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	public void queryTradeList(Map<String, Object> params, Observer<ArrayList<TradeRecordEntity>> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getTradeList(token, params)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	public void queryOrderDetail(String orderSn, Observer<OrderDetailEntity> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getOrderDetail(token, orderSn)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	public void queryTradeDetail(String tradeSn, Observer<TradeDetailEntity> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getTradeDetail(token, tradeSn)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	public void querySummaryStat(Map<String, Object> params, Observer<MerchantTradeSumEntity> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getSummaryStat(token, params)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}

	/**
	 * store_id is passed through unchanged as the query parameter of getTodaySummary.
	 */
	public void queryTodaySummary(String store_id, Observer<TradeSumEntity> observer) {
		String token = ApplicationEx.getInstance().getToken();
		RxAppCompatActivity mActivity = (RxAppCompatActivity) ActivityStack.getInstance().currentActivity();
		api.getTodaySummary(token,store_id)
				.compose(mActivity.bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(observer);
	}
}
