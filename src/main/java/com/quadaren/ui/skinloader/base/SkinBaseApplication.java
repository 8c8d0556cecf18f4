package com.quadaren.ui.skinloader.base;

import android.app.Application;

import com.quadaren.smartpay.SkinManager;

/** Application base that readies the skin manager before the app's own onCreate work. */
public class SkinBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SkinManager.getInstance().init(this);
    }
}
