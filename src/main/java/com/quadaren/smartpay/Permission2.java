package com.quadaren.smartpay;

import android.support.v7.app.AppCompatActivity;

/**
 * One device setting the payment voice needs (notifications, battery, background running): the
 * text that asks for it and the action that opens the system screen where the user grants it.
 */
public class Permission2 {

    /** Opens the screen where the setting is granted. */
    public interface Action {
        void execute(AppCompatActivity activity);
    }

    private final String summary;
    private final Action action;

    public Permission2(String summary, Action action) {
        this.summary = summary;
        this.action = action;
    }

    public String getSummary() {
        return summary;
    }

    public Action getAction() {
        return action;
    }
}
