// Stand-in for Easemob's IM SDK options (com.hyphenate.chat, not served by any registry): the settings
// the app passes to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }
}
