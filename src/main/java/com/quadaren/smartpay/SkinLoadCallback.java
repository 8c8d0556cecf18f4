package com.quadaren.smartpay;

/** Told how SkinManager.loadSkin went; called on the thread that called loadSkin. */
public interface SkinLoadCallback {
    void onStart();

    void onSuccess();

    void onFailed();
}
