package com.quadaren.smartpay.entity2;

import java.io.Serializable;

import lombok.Data;

/**
 * One conversation of the message list (an Easemob chat): its icon, name, latest title and time, and
 * how many of its messages are unread; a notification of it carries it to MessageActivity.
 */
@Data
public class MessageData implements Serializable {
    private int icon;
    private String name;
    private String title;
    private String time;
    private int unreadMessageCount;
}
