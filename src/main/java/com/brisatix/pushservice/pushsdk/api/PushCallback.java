package com.brisatix.pushservice.pushsdk.api;

/**
 * Told, on the main thread, what BrisatixPushService reports to the client that started it.
 */
public interface PushCallback {
    void call(PushResult pushResult);
}
