package com.quadaren.smartpay;

import android.content.Context;
import android.util.Log;

import com.brisatix.pushservice.pushsdk.http.BrisatixPushConfig;
import com.brisatix.pushservice.pushsdk.http.ClientIdResponse;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixHttpClient;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixParam;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixResponse;
import com.brisatix.pushservice.pushsdk.http.core.BrisatixStringParam;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Tells the push server, in the background, what became of its messages: POST /api/v1/report/{received|read|error}
 * with the report's fields as a form. A report that fails is only logged.
 */
public class PushReporter {
    private static final String TAG = PushReporter.class.getSimpleName();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;

    public PushReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void reportReceived(ReportContext ctx) {
        report("received", ctx);
    }

    public void reportRead(ReportContext ctx) {
        report("read", ctx);
    }

    public void reportError(Throwable throwable) {
        ReportContext ctx = new ReportContext();
        ctx.put("error", String.valueOf(throwable));
        String clientId = PushUtils.getClientId(context);
        ctx.put("recv_clientId", clientId != null ? clientId : "unknown");
        report("error", ctx);
    }

    private void report(final String event, ReportContext ctx) {
        final BrisatixParam[] params = new BrisatixParam[ctx.size()];
        int i = 0;
        for (Map.Entry<String, String> field : ctx.entrySet()) {
            params[i++] = new BrisatixStringParam(field.getKey(), field.getValue());
        }
        final String url = BrisatixPushConfig.getBaseUrl(context) + "/api/v1/report/" + event;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BrisatixHttpClient.getInstance().post(url, new BrisatixResponse<ClientIdResponse>() {
                    @Override
                    public void onSuccess(ClientIdResponse data) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.d(TAG, event + " report failed: " + e);
                    }

                    @Override
                    public void onFailure(ClientIdResponse data) {
                        Log.d(TAG, event + " report refused: " + data.message);
                    }
                }, params);
            }
        });
    }
}
