// Stand-in for Easemob's chat message (com.hyphenate.chat, not served by any registry): sender, time,
// the ext attributes the app reads, and whether it has been read.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type {
        TXT
    }

    private final String msgId = UUID.randomUUID().toString();
    private final Map<String, Object> ext = new HashMap<>();
    private String from;
    private long msgTime = System.currentTimeMillis();
    private boolean unread = true;

    private EMMessage() {
    }

    /** A message received from the server (unread until its conversation is marked read). */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage();
    }

    public String getMsgId() {
        return msgId;
    }

    /** The sender; for a received chat message it is also the conversation's id. */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
