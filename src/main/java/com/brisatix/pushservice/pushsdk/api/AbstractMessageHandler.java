package com.brisatix.pushservice.pushsdk.api;

import java.lang.reflect.ParameterizedType;

/**
 * Turns a stored message into the message type of the subclass's type argument, which needs a
 * public (String messageId, String content, Long expiry) constructor; used as an anonymous subclass,
 * e.g. {@code new AbstractMessageHandler<StringMessage>() {}}.
 */
public abstract class AbstractMessageHandler<T> {

    @SuppressWarnings("unchecked")
    public T transferMessage(String messageId, String content, Long expiry) {
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return type.getConstructor(String.class, String.class, Long.class).newInstance(messageId, content, expiry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName() + " of message " + messageId, e);
        }
    }
}
