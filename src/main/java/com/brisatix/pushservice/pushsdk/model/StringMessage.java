package com.brisatix.pushservice.pushsdk.model;

/**
 * A message as the service hands it to the app: its id, its payload text and its expiry (ms).
 */
public class StringMessage {
    private final String messageId;
    private final String content;
    private final Long expiry;

    public StringMessage(String messageId, String content, Long expiry) {
        this.messageId = messageId;
        this.content = content;
        this.expiry = expiry;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public long getExpiry() {
        return expiry == null ? 0L : expiry;
    }
}
