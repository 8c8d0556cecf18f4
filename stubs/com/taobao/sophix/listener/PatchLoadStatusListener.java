// Stand-in for Aliyun Sophix's hot-fix status callback (com.taobao.sophix.listener, not served by any
// registry).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
