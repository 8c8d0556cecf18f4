package com.quadaren.smartpay.event;

import lombok.Data;

/**
 * OkBus event 2: a changed account value for the account settings screen (AccountSettingActivity).
 * tag 909 is the name, 910 the phone number, 911 the e-mail; data is the new value.
 */
@Data
public class SettingEvent {
    private int tag;
    private String data;
}
