// Stand-in for Easemob's IM SDK client (com.hyphenate.chat, not served by any registry). No IM server
// is reachable here: the client keeps its set-up state and its chats (chatManager) in memory; logout
// ends the local session.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Ends the IM session (unbindToken: also drop the device's push binding). Nothing is signed in on
     * this stand-in, so it succeeds at once with the SDK's success code 0.
     */
    public int logout(boolean unbindToken) {
        return 0;
    }
}
