package com.brisatix.pushservice.pushsdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.brisatix.pushservice.pushsdk.service.BrisatixPushService;
import com.brisatix.pushservice.pushsdk.service.PushService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Starts the push SDK: the vendor push services the app was built with, each of which hands its
 * token and messages to BrisatixPushService, and BrisatixPushService itself.
 */
public class PushClient {
    private static final String TAG = PushClient.class.getSimpleName();

    /**
     * The only mode: every vendor service given, beside BrisatixPushService.
     */
    public static final int MODE_DEFAULT = 0;

    private static Context sContext;

    private final List<Class<? extends PushService>> services;
    private final ServiceController serviceController = new ServiceController();

    private PushClient(List<Class<? extends PushService>> services) {
        this.services = services;
    }

    /**
     * Sets the context the SDK starts its services from.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public ServiceController getPushService() {
        return serviceController;
    }

    public static final class Builder {
        private final List<Class<? extends PushService>> services = new ArrayList<>();

        /**
         * Each class has a static getInstance(Context) that starts that vendor's SDK.
         */
        @SafeVarargs
        public final Builder addServices(Class<? extends PushService>... services) {
            this.services.addAll(Arrays.asList(services));
            return this;
        }

        public Builder setMode(int mode) {
            if (mode != MODE_DEFAULT) {
                throw new IllegalArgumentException("unknown push mode " + mode);
            }
            return this;
        }

        /**
         * The client starts from the application context PushClient.init was given, or, without
         * init, from context's.
         */
        public PushClient build(Context context) {
            if (sContext == null) {
                init(context);
            }
            return new PushClient(new ArrayList<>(services));
        }
    }

    /**
     * Starts the services of one client and passes BrisatixPushService's reports to the callback.
     */
    public final class ServiceController {
        private PushCallback callback;
        private List<String> failedServices = Collections.emptyList();

        /**
         * BrisatixPushService sends its reports to this messenger ("messager_handler" in its start
         * intent); the handler runs on the main thread.
         */
        private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (callback != null) {
                    callback.call(new PushResult(msg.getData().getInt("action_key"), failedServices));
                }
            }
        });

        public ServiceController registerCallback(PushCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Starts each vendor service, then BrisatixPushService. A vendor that fails to start is
         * logged and named in the service's report; the others, and BrisatixPushService, still
         * start.
         */
        public void start() {
            List<String> failed = new ArrayList<>();
            for (Class<? extends PushService> service : services) {
                try {
                    service.getMethod("getInstance", Context.class).invoke(null, sContext);
                } catch (Exception e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    Log.d(TAG, "cannot start " + service.getSimpleName() + ": " + cause);
                    failed.add(service.getSimpleName());
                }
            }
            failedServices = failed;

            Intent intent = new Intent(sContext, BrisatixPushService.class);
            intent.putExtra("messager_handler", messenger);
            sContext.startService(intent);
        }
    }
}
