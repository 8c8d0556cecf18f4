/*
 * Background service that keeps the small floating window on screen. Each start command removes
 * and re-adds the small view. The first start of an instance also starts a timer that runs every
 * 500 ms and checks whether AppUtils reports the launcher on top. If so, it posts either a show of
 * the small view when no floating view is up, or a memory percentage refresh when one is.
 * onDestroy cancels the timer and removes the small view.
 */
package com.quadaren.smartpay.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.quadaren.util.app.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Des:悬浮窗后台
 */

public class FloatWindowService extends Service {

    private Timer refreshTimer;

    /**
     * A Service is created on the main thread, so runnables posted here do the window work there
     * rather than on the timer thread.
     */
    private Handler handler = new Handler();




    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (refreshTimer==null){
            refreshTimer = new Timer();
            // First run at once, then every 500 ms at a fixed rate; the null check keeps repeated
            // start commands from adding more timers.
            refreshTimer.scheduleAtFixedRate(new FloatRefreshTask(),0,500);
        }
        FloatWindowManager.hideSmallView(getApplicationContext());
        FloatWindowManager.showSmallView(getApplicationContext());
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
        refreshTimer = null;
        FloatWindowManager.hideSmallView(getApplicationContext());
    }

    class FloatRefreshTask extends TimerTask {
        @Override
        public void run() {
            if (AppUtils.isTopAppLauncher(FloatWindowService.this) && !FloatWindowManager.isAnyViewShowing()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread because a view may have been shown
                        // between the timer's check and this runnable running.
                        if (!FloatWindowManager.isAnyViewShowing()){
                            FloatWindowManager.showSmallView(getApplicationContext());

                        }
                    }
                });
            }else if (AppUtils.isTopAppLauncher(FloatWindowService.this) && FloatWindowManager.isAnyViewShowing()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        FloatWindowManager.updateSmallViewPercent(getApplicationContext());
                    }
                });
            }
        }
    }
}
