package com.quadaren.smartpay.entity2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One announcement or activity message, as carried in an Easemob message's ext: its type, the
 * conversation it belongs to (recipient), its main topic and, for a group message, the child topics.
 * time is the message's own time, set by the screen that shows it.
 */
@Data
public class MessageEntity implements Serializable {
    private String type;
    private String recipient;
    private String time;
    private Topic topic;
    private List<Topic> list;

    /** A topic card: picture, title, date, short description and the page it opens. */
    @Data
    public static class Topic implements Serializable {
        private String avatar;
        private String title;
        private String date;
        private String desc;
        private String url;
    }
}
