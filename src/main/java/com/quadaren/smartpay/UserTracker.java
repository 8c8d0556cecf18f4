/*
 * Keeps one lazily created tracker that, on login, sends the account and session to crash
 * reporting: Bugly gets the account name as user id, and Sentry gets a user whose extra data
 * merges both objects' fields with the channel id. trackLogin reads that metadata and the local IP
 * through the context from setContext, which is null until that call.
 */
package com.quadaren.smartpay;

import android.content.Context;

import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.util.app.AppUtils;
import com.quadaren.util.app.DeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;

import io.sentry.Sentry;
import io.sentry.event.User;
import io.sentry.event.UserBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe 用户信息保存
 */
public class UserTracker {
    private static UserTracker instance;
    private Map<String, Object> extraProperties;
    private UserBuilder userInfoBuilder;
    private Context context;

    private UserTracker() {
        userInfoBuilder = new UserBuilder();
        extraProperties = new HashMap<>();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static UserTracker getInstance() {
        if (instance == null) {
            instance = new UserTracker();
        }
        return instance;
    }

    public void trackLogin(SessionEntity session, AccountEntity account) {
        CrashReport.setUserId(account.getName());

        // Session entries replace account entries with the same key, and the channel id then
        // overwrites any existing entry under its key.
        Map<String, Object> map = ReflectUtils.toMap(account);
        map.putAll(ReflectUtils.toMap(session));
        String channelId = AppUtils.getMetaData(context, "HEMA_CHANNEL_ID");
        map.put("HEMA_CHANNEL_ID", channelId);

        // The builder field is reused across calls; each call sets the same five fields again
        // before building.
        User userInfo = userInfoBuilder
                .setId(account.getId())
                .setEmail(account.getEmail())
                .setUsername(account.getName())
                .setIpAddress(DeviceInfo.getLocalIpAddress(context))
                .setData(map)
                .build();
        Sentry.getContext().setUser(userInfo);
    }
}
