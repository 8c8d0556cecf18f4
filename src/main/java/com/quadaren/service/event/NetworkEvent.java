package com.quadaren.service.event;

/**
 * Posted on RxBus when the connectivity changes, with the network type then active as
 * DeviceInfo.getNetworkType names it ("WIFI", "MOBILE", "NONE", ...).
 */
public class NetworkEvent {

    private final String networkType;

    public NetworkEvent(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }
}
