package com.brisatix.upay.util;

import com.brisatix.upay.bean.HttpResult;
import com.google.gson.Gson;

public class GsonUtils {
	private static final Gson GSON = new Gson();

	public static HttpResult parseHttpResult(String json) {
		return GSON.fromJson(json, HttpResult.class);
	}
}
