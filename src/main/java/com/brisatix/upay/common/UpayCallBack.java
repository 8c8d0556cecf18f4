package com.brisatix.upay.common;

import com.brisatix.upay.bean.UpayResult;

/**
 * Receives the result of an order, on the main thread.
 */
public interface UpayCallBack {
	void onExecuteResult(UpayResult upayResult);
}
