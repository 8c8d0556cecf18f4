/*
 * Lazily creates one holder that pulls the application and settings from AppComponent and captures
 * the application's session at construction, then reports that session's fields as GrowingIO user
 * tags.
 */
package com.quadaren.smartpay;

import com.growingio.android.sdk.collection.GrowingIO;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;

import javax.inject.Inject;

public class SessionHolder {
    @Inject
    ApplicationEx application;
    @Inject
    SettingsPreferences settings;
    SessionEntity session;

    private static SessionHolder instance;

    /**
     * Injection must run before the next line because application is null until
     * injectSessionHolder fills it; the session is read only here, so later session changes do not
     * reach this holder.
     */
    private SessionHolder() {
        ApplicationEx.getInstance().getAppComponent().injectSessionHolder(this);
        session = application.getSessionEntity();
    }

    public static SessionHolder getInstance() {
        if (instance == null) instance = new SessionHolder();
        return instance;
    }

    public void reportUserTags() {

        // With no session at construction, nothing is reported.
        if (session == null) return;
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setCS1("key1", StringUtil2.maskPhone(session.getAccount_id()));
        growingIO.setCS2("key2", session.getUser_id());
        growingIO.setCS3("key3", session.getMerchant_sn());
        growingIO.setCS4("key4", session.getStore_sn());
        growingIO.setCS5("key5", session.getTenant_sn());

        String roleName = StoreRoleUtil.roleNameFromIds(session.getRole_ids());
        growingIO.setCS6("key6", roleName);
    }
}
