package com.brisatix.upay.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.brisatix.upay.bean.UpayOrder;
import com.brisatix.upay.bean.UpayResult;
import com.brisatix.upay.http.Env;
import com.brisatix.upay.ui.MainActivity;
import com.brisatix.upay.util.LogUtil;
import com.brisatix.upay.util.StringUtil;

import java.io.File;

/**
 * Entry point of the upay SDK. initUpay must run before the SDK is used: it opens the SDK's own
 * preferences, where the terminal it pays as is kept, and points the SDK's requests at the
 * gateway of the chosen environment. An app with its own gateway calls Env.setServerAddress
 * afterwards.
 * <p>
 * An order whose PayModel is NO_UI runs in the background (UpayNoUIDispose); with UI the SDK's
 * MainActivity runs it and broadcasts the result (action MainActivity.ACTION_UPAY_CALLBACK), which
 * this class receives and hands to the caller's callback.
 */
public class UpayTask {
    private static final String PREFERENCES_NAME = "upay_sdk";
    private static final String KEY_TERMINAL_SN = "terminal_sn";
    private static final String KEY_TERMINAL_KEY = "terminal_key";

    /** True: activation uses the gateway's older form, without app_id, client_sn and name. */
    public static boolean isDeprecated = false;
    /** Whether the SDK's screens play the result sounds. */
    public static boolean isPlaySound = true;

    private static UpayTask instance;

    private Context context;
    /**
     * Null until initUpay has run.
     */
    private SharedPreferences preferences;
    /** The caller waiting for the result of the order the SDK's screens run (one at a time). */
    private UpayCallBack uiCallBack;
    private BroadcastReceiver resultReceiver;

    private UpayTask() {
    }

    public static synchronized UpayTask getInstance() {
        if (instance == null) {
            instance = new UpayTask();
        }
        return instance;
    }

    /**
     * @param testEnv true sends requests to the test gateway, false to the production one.
     */
    public void initUpay(Context context, boolean testEnv) {
        if (this.context != context.getApplicationContext()) {
            resultReceiver = null; // registered with an application that is gone
        }
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        UpayNoUIDispose.terminal_sn = preferences.getString(KEY_TERMINAL_SN, null);
        UpayNoUIDispose.terminal_key = preferences.getString(KEY_TERMINAL_KEY, null);
        LogUtil.setLogDir(new File(this.context.getFilesDir(), "upay_log"));
        Env.initServerAddress(testEnv ? Env.UrlType.TEST : Env.UrlType.PRO);
    }

    public SharedPreferences getPreferencesUtil() {
        return preferences;
    }

    /**
     * Whether the SDK holds a terminal to pay as.
     */
    public boolean isActivated() {
        return StringUtil.isNotEmpty(UpayNoUIDispose.terminal_sn) && StringUtil.isNotEmpty(UpayNoUIDispose.terminal_key);
    }

    /**
     * Makes the SDK pay as this terminal (also what a successful activation does).
     */
    public void writeTerminal(String terminalSn, String terminalKey) {
        preferences.edit().putString(KEY_TERMINAL_SN, terminalSn).putString(KEY_TERMINAL_KEY, terminalKey).apply();
        UpayNoUIDispose.terminal_sn = terminalSn;
        UpayNoUIDispose.terminal_key = terminalKey;
    }

    public void removeTerminal() {
        preferences.edit().remove(KEY_TERMINAL_SN).remove(KEY_TERMINAL_KEY).apply();
        UpayNoUIDispose.terminal_sn = null;
        UpayNoUIDispose.terminal_key = null;
    }

    public void activate(UpayOrder order, UpayCallBack callBack) {
        execute(order, UpayOrder.ExecuteType.ACTIVATE, callBack);
    }

    public void pay(UpayOrder order, UpayCallBack callBack) {
        execute(order, UpayOrder.ExecuteType.PAY, callBack);
    }

    public void refund(UpayOrder order, UpayCallBack callBack) {
        execute(order, UpayOrder.ExecuteType.REFUND, callBack);
    }

    public void revoke(UpayOrder order, UpayCallBack callBack) {
        execute(order, UpayOrder.ExecuteType.REVOKE, callBack);
    }

    /**
     * Creates the order as a QR code for the customer to scan; the callback then receives
     * PRECREATE_SUCCESS with the qr_code, and later the order's outcome.
     */
    public void preCreate(UpayOrder order, UpayCallBack callBack) {
        execute(order, UpayOrder.ExecuteType.PRECREATE, callBack);
    }

    private void execute(UpayOrder order, UpayOrder.ExecuteType type, UpayCallBack callBack) {
        order.setExecuteType(type);
        if (order.getPayModel() == UpayOrder.PayModel.NO_UI) {
            UpayNoUIDispose dispose = new UpayNoUIDispose(order, callBack, context);
            if (type == UpayOrder.ExecuteType.ACTIVATE) {
                dispose.activate();
            } else {
                dispose.start();
            }
            return;
        }
        uiCallBack = callBack;
        registerResultReceiver();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("UpayOrder", order);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void registerResultReceiver() {
        if (resultReceiver != null) {
            return;
        }
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UpayCallBack callBack = uiCallBack;
                uiCallBack = null;
                if (callBack != null) {
                    callBack.onExecuteResult((UpayResult) intent.getSerializableExtra("UpayResult"));
                }
            }
        };
        IntentFilter filter = new IntentFilter(MainActivity.ACTION_UPAY_CALLBACK);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 only apps holding this signature permission (the manifest's) reach it.
            context.registerReceiver(resultReceiver, filter, context.getPackageName() + ".permission.UPAY_CALLBACK", null);
        }
    }
}
