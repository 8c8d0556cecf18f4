/*
 * A lazily created singleton that fetches home board entries and a list of board names through a
 * HomeApi proxy built with a TokenExpireHandler. Each request is bound to the activity on top of
 * the ActivityStack and is disposed when that activity reaches DESTROY, so results never reach a
 * destroyed screen.
 */
package com.quadaren.smartpay;

import com.quadaren.service.base.RxAppCompatActivity;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.HomeBoardEntity;
import com.quadaren.smartpay.http2.proxy.TokenExpireHandler;
import com.quadaren.util.app.ActivityStack;

import io.reactivex.Observer;

import java.util.ArrayList;

/**
 * 问题告示栏管理暨数据代理类
 */

public final class HomeBoardManager
{

    private static HomeBoardManager instance;

    private HomeApi api;

    private HomeBoardManager()
    {
        api = ServiceFactory.getInstance().create(HomeApi.class, new TokenExpireHandler());
    }

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized HomeBoardManager getInstance()
    {
        if (instance == null)
        {
            instance = new HomeBoardManager();
        }
        return instance;
    }

    public void getHomeBoard(Observer<ArrayList<HomeBoardEntity>> subscriber)
    {
        String token = ApplicationEx.getInstance().getToken();

        // Requires the topmost activity to be an RxAppCompatActivity; the cast fails otherwise,
        // before any request is made.
        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        api.getHomeBoards(token)
                .compose(mContext.<ArrayList<HomeBoardEntity>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }

    public void getBoardNames(Observer<ArrayList<String>> subscriber)
    {
        ApplicationEx.getInstance().getToken();

        RxAppCompatActivity mContext = (RxAppCompatActivity)ActivityStack.getInstance().currentActivity();

        // This request sends no Authorization header, unlike getHomeBoard.
        api.getWhitelist()
                .compose(mContext.<ArrayList<String>>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(subscriber);
    }
}
