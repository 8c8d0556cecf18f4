/*
 * Resolves the base addresses and the environment type used for network calls. Each public getter
 * checks isDebugMode: outside debug it returns a fixed value, and in debug it delegates to a
 * getDebug method that reads shared preferences through PreferencesHelper. Those readers first
 * check a boolean flag for their service to choose between an address the user typed and a stored
 * preset. When the preset is empty, they save the default so later reads find it. Preference keys
 * are string resources resolved through a context held in a static field.
 */
package com.quadaren.smartpay;

import android.content.Context;

import com.a1328pay.R;
import com.quadaren.smartpay.common.ApplicationEx;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.util.StringUtil;

public class ServerConfig {

	public static final String SERVER_ADDRESS_KEY = "server_address";
	/**
	 * Captured once when the class initializes; ApplicationEx.getInstance() must already return
	 * non-null by then, or every key lookup below throws NullPointerException.
	 */
	private static final Context context = ApplicationEx.getInstance();

	/**
	 * Fixed to false, so each public getter takes its non-debug branch, and the preference readers
	 * run only when other code calls them directly.
	 */
	public static boolean isDebugMode() {
		return false;
	}

	public static String getServerAddress() {
		if (isDebugMode()) {
			return getDebugServerAddress();
		} else {
			return "https://oapi.merchant-pay.example/";
		}
	}

	public static String getOapiServerAddress() {
		if (isDebugMode()) {
			return getDebugOapiServerAddress();
		} else {
			return "https://oapi.merchant-pay.example/";
		}
	}

	/**
	 * Outside debug the name is always release, which parseUrlType maps to PRO.
	 */
	public static Env.UrlType getUrlType() {
		String envName;
		if (isDebugMode()) {
			envName = getDebugPayEnvName();
		} else {
			envName = "release";
		}
		return parseUrlType(envName);
	}

	public static String getPayServerAddress() {
		if (isDebugMode()) {
			return getDebugPayServerAddress();
		} else {
			return "https://api.merchant-pay.example/";
		}
	}

	public static String getWebServerAddress() {
		if (isDebugMode()) {
			return getDebugWebServerAddress();
		} else {
			return "https://h5.merchant-pay.example/";
		}
	}

	public static String getDebugServerAddress() {
		String serverAddress;
		// A custom address is made to end in a slash, for example abc becomes abc/, so relative
		// request paths are appended beneath it rather than replacing its last segment.
		if (isCustomServerAddressUsed()) {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_custom_server_address));
			if (!serverAddress.endsWith("/")) {
				serverAddress += "/";
			}
		} else {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_server_address));
			// An empty preset is replaced by the default and written back, so the first debug read
			// seeds the preference for later calls.
			if (StringUtil.isEmpty(serverAddress)) {
				serverAddress = "https://oapi.merchant-pay.example/";
				PreferencesHelper.getInstance().putString(context.getString(R.string.debug_key_server_address), serverAddress);
			}
		}
		return serverAddress;
	}

	public static String getDebugOapiServerAddress() {
		String serverAddress;
		if (isCustomOapiAddressUsed()) {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_custom_oapi_server_address));
			if (!serverAddress.endsWith("/")) {
				serverAddress += "/";
			}
		} else {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_oapi_server_address));
			if (StringUtil.isEmpty(serverAddress)) {
				serverAddress = "https://oapi.merchant-pay.example/";
				PreferencesHelper.getInstance().putString(context.getString(R.string.debug_key_oapi_server_address), serverAddress);
			}
		}
		return serverAddress;
	}

	public static String getDebugPayServerAddress() {
		String serverAddress;
		if (isCustomPayAddressUsed()) {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_custom_pay_server_address));
			if (!serverAddress.endsWith("/")) {
				serverAddress += "/";
			}
		} else {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_pay_server_address));
			if (StringUtil.isEmpty(serverAddress)) {
				serverAddress = "https://api.merchant-pay.example/";
				PreferencesHelper.getInstance().putString(context.getString(R.string.debug_key_pay_server_address), serverAddress);
			}
		}
		return serverAddress;
	}


	public static String getDebugPayEnvName() {
		String envName;
		// An empty value is replaced by release and saved under the same key before it is
		// returned.
		envName = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_pay_server_address));
		if (StringUtil.isEmpty(envName)) {
			envName = "release";
			PreferencesHelper.getInstance().putString(context.getString(R.string.debug_key_pay_server_address), envName);
		}
		return envName;
	}
	/**
	 * Matches exact, case-sensitive names: test1 gives TEST and dev gives DEV, while release and
	 * any other value, such as Release or stage, give PRO; a null name throws
	 * NullPointerException, as any switch on a String does.
	 */
	private static Env.UrlType parseUrlType(String envName) {
		switch (envName) {
			case "test1":
				return Env.UrlType.TEST;
			case "dev":
				return Env.UrlType.DEV;
			case "release":
				return Env.UrlType.PRO;
			default:
				return Env.UrlType.PRO;
		}
	}

	public static String getDebugWebServerAddress() {
		String serverAddress;
		if (isCustomWebAddressUsed()) {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_custom_web_server_address));
			if (!serverAddress.endsWith("/")) {
				serverAddress += "/";
			}
		} else {
			serverAddress = PreferencesHelper.getInstance().getString(context.getString(R.string.debug_key_web_server_address));
			if (StringUtil.isEmpty(serverAddress)) {
				serverAddress = "https://h5.merchant-pay.example/";
				PreferencesHelper.getInstance().putString(context.getString(R.string.debug_key_web_server_address), serverAddress);
			}
		}
		return serverAddress;
	}

	/**
	 * Each flag defaults to false when unset, so the stored preset is used until a flag is written
	 * as true.
	 */
	public static boolean isCustomServerAddressUsed() {
		return PreferencesHelper.getInstance().getBoolean(context.getString(R.string.debug_key_used_custom_server_address), false);
	}

	public static boolean isCustomOapiAddressUsed() {
		return PreferencesHelper.getInstance().getBoolean(context.getString(R.string.debug_key_used_custom_oapi_server_address), false);
	}

	public static boolean isCustomPayAddressUsed() {
		return PreferencesHelper.getInstance().getBoolean(context.getString(R.string.debug_key_used_custom_pay_server_address), false);
	}

	public static boolean isCustomWebAddressUsed() {
		return PreferencesHelper.getInstance().getBoolean(context.getString(R.string.debug_key_used_custom_web_server_address), false);
	}
}
