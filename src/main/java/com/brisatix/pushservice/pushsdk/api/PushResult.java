package com.brisatix.pushservice.pushsdk.api;

import java.util.List;

/**
 * A report of BrisatixPushService to the client that started it, with the vendor services that
 * the client could not start.
 */
public class PushResult {
    /**
     * The service has handled its start: it registers the device and listens for vendor messages.
     */
    public static final int ACTION_STARTED = 2;

    private final int action;
    private final List<String> failedServices;

    PushResult(int action, List<String> failedServices) {
        this.action = action;
        this.failedServices = failedServices;
    }

    public Result getResult() {
        return new Result() {
            @Override
            public void process() {
                if (action != ACTION_STARTED) {
                    throw new IllegalStateException("unknown push service report " + action);
                }
                if (!failedServices.isEmpty()) {
                    throw new IllegalStateException("push service started without " + failedServices);
                }
            }
        };
    }

    /**
     * The outcome the app acts on.
     */
    public interface Result {
        /**
         * Returns when the push service runs with every vendor service given; throws, with what
         * went wrong, otherwise.
         */
        void process();
    }
}
