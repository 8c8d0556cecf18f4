// Stand-in for Easemob's chat manager (com.hyphenate.chat, not served by any registry). No IM server
// is reachable here: conversations live in memory, and importMessages is how messages arrive (a test
// or the start command puts them in as the server would push them); listeners are told at once.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The conversation with id (a chat's peer); created when absent and createIfNotExists, else null. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Stores received messages in their senders' conversations and tells the listeners. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            getConversation(m.getFrom(), EMConversation.EMConversationType.Chat, true).add(m);
        }
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(new ArrayList<>(messages));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
