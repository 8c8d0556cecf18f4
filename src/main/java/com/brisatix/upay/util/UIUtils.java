package com.brisatix.upay.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UIUtils {

	/**
	 * Cents as yuan with two decimals: 1234 gives "12.34", -5 gives "-0.05".
	 */
	public static String centToString(long cent) {
		return BigDecimal.valueOf(cent, 2).toPlainString();
	}

	/**
	 * Yuan as typed ("12.3") to cents (1230), rounded half up; 0 when it is not a number.
	 */
	public static long stringToCent(String yuan) {
		try {
			return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * A large or extra-large screen: the SDK's screens then run in landscape with their pad layouts.
	 */
	public static boolean isPad(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int dpToPx(int dp, Context context) {
		return Dimension.dip2px(dp, context);
	}
}
