package com.brisatix.pushservice.pushsdk;

/**
 * The vendor push services a message or a vendor token can come from; the name is the channelKey the
 * vendor receivers send and the channel in the push server's binding path.
 */
public enum PushChannel {
    GETUI,
    HUAWEI,
    XIAOMI
}
