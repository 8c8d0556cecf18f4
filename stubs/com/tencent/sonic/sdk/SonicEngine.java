package com.tencent.sonic.sdk;

/**
 * Stand-in for Tencent VasSonic's engine (the VasSonic SDK is not served). VasSonic speeds up H5
 * pages by loading them alongside the WebView and caching them; this stand-in keeps its API and
 * lets every page load plainly: a session hands its url to the client (or, with a connection
 * interceptor, the html its connection reads).
 */
public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /** A new session for url, or null without a url. */
    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return url == null ? null : new SonicSession(url, sessionConfig);
    }
}
