package com.quadaren.smartpay;

import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.response.SessionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user info pages may read: the logged-in user's session (merchant, store, user ids and
 * names), as the platform gave it at login.
 */
public class UserInfoApi {

    /** The session of userId (null: of whoever is logged in); empty when that user is not logged in. */
    public List<SessionEntity> fetchUserInfo(String userId) {
        List<SessionEntity> users = new ArrayList<>();
        SessionEntity session = ApplicationEx.getInstance().getSessionEntity();
        if (session != null && (userId == null || userId.equals(session.getUser_id()))) {
            users.add(session);
        }
        return users;
    }
}
