package com.quadaren.smartpay.entity;

/** The logged-in user's Easemob (IM) account, held by ApplicationEx for the session. */
public class EasemobUserEntity {
}
