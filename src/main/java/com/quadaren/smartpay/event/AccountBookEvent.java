package com.quadaren.smartpay.event;

/**
 * OkBus event 0: the trades changed (e.g. after a refund), so the account book (AccountBookActivity)
 * reloads today's summary and trades. It carries nothing.
 */
public class AccountBookEvent {
}
