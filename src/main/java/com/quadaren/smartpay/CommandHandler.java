package com.quadaren.smartpay;

/**
 * Runs each command of a push action (PushAction.dispatch).
 */
public interface CommandHandler {
    void handle(PushCommand command);
}
