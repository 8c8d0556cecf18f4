/*
 * Declares the Retrofit endpoints for orders and transactions, and each call returns an RxJava
 * Observable that sends its GET when subscribed. Every method puts the given token into the
 * Authorization header. Single-record lookups substitute a serial number into the path, while
 * listing and summary calls pass a filter map whose entries become query parameters.
 */
package com.quadaren.smartpay;

import com.quadaren.smartpay.entity2.response.MerchantTradeSumEntity;
import com.quadaren.smartpay.entity2.response.MerchantTradeSummaryEntity;
import com.quadaren.smartpay.entity2.response.OrderDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeDetailEntity;
import com.quadaren.smartpay.entity2.response.TradeRecordEntity;
import com.quadaren.smartpay.entity2.response.TradeSumEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TradeApi {

	/**
	 * 结账单详情
	 */
	@GET("v1/ordersrv/orders/msp/order_detail/{sn}")
	Observable<OrderDetailEntity> getOrderDetail(@Header("Authorization") String token,
												 @Path("sn") String sn);
	/**
	 * 获取交易汇总
	 */
	@GET("v1/ordersrv/transactions/trade_summary")
	Observable<MerchantTradeSummaryEntity> getTradeSummary(@Header("Authorization") String token,
                                                           @QueryMap Map<String, Object> params);

	/**
	 * 交易详情
	 */
	@GET("v1/ordersrv/transactions/detail/{tsn}")
	Observable<TradeDetailEntity> getTradeDetail(@Header("Authorization") String token,
												 @Path("tsn") String tsn);

	/**
	 * The response body is decoded into a list of TradeSumEntity, whereas the today variant below
	 * yields a single entity.
	 */
	@GET("v1/ordersrv/transactions/daily_summary")
	Observable<List<TradeSumEntity>> getDailySummary(@Header("Authorization") String token,
													 @QueryMap Map<String, Object> params);
	/**
	 * Filters by one store through the store_id query parameter; Retrofit leaves out a query
	 * parameter whose value is null.
	 */
	@GET("v1/ordersrv/transactions/daily_summary/today")
	Observable<TradeSumEntity> getTodaySummary(@Header("Authorization") String token,
											   @Query("store_id") String store_id);

	/**
	 * 获取交易记录
	 */
	@GET("v1/ordersrv/transactions/list")
	Observable<ArrayList<TradeRecordEntity>> getTradeList(@Header("Authorization") String token,
														  @QueryMap Map<String, Object> params);

	/**
	 * 获取交易统计信息
	 */
	@GET("v1/ordersrv/transactions/summary_stat")
	Observable<MerchantTradeSumEntity> getSummaryStat(@Header("Authorization") String token,
                                                      @QueryMap Map<String, Object> params);
}
