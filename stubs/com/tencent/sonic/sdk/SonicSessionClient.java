package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * Stand-in for VasSonic's session client (see SonicEngine): what a session loads its page into.
 */
public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The WebView is ready: the session now hands it the page. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /**
     * What the session serves for a request of the WebView, or null to load it plainly. A session
     * here hands its page over whole (loadUrl or loadDataWithBaseUrl) and keeps no response
     * pending, so every request loads plainly.
     */
    public Object requestResource(String url) {
        return null;
    }

    /** The WebView finished loading url; a session here has nothing left to apply to the page. */
    public void pageFinish(String url) {
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
