package com.quadaren.service.base;

/**
 * The screen side of a presenter: the activity or fragment that implements its contract's view.
 */
public interface BaseView {
}
