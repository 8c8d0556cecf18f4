package com.quadaren.service.base.event;

import android.os.Message;

/**
 * A subscriber of OkBus: call gets each message posted on the tags it registered for, with the
 * tag as msg.what and the posted data as msg.obj.
 */
public interface Event {
    void call(Message msg);
}
