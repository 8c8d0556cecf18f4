// Stand-in for Easemob's IM SDK options (com.hyphenate.chat, not served by any registry): the options object
// the app passes to EMClient.init. This client has no invitations, so the setting the app makes is not kept.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }
}
