package com.quadaren.service.event;

/**
 * Posted on RxBus when the scan page closes, with the code it read (none when it closed without
 * one).
 */
public class ScanCodeEvent {

    private String qr_code;

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
