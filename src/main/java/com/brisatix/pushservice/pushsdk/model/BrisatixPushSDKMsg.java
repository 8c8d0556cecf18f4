package com.brisatix.pushservice.pushsdk.model;

/**
 * A message of the push server as a vendor delivers it:
 * {"id":"<snowflake id>","expiry":<ms after the id's time>,"payload":"<text for the app>","action":"<base64 commands or empty>"}.
 */
public class BrisatixPushSDKMsg {
    public String id;
    public long expiry;
    public String payload;
    public String action;
}
