// Stand-in for Aliyun Sophix's hot-fix manager (com.taobao.sophix, not served by any registry). No
// patch server is reachable here: the manager keeps its settings and never has a patch to load.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion;
    private String aesKey;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        initialized = true;
    }

    /** Asks for a newer patch; there is none, so nothing is loaded and the listener is not called. */
    public void queryAndLoadNewPatch() {
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Drops the patches loaded so far; there are none. */
    public void cleanPatches() {
    }
}
