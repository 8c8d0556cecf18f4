package com.quadaren.smartpay;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the view bindings set: doClick runs for the first click, and further clicks
 * on any view are dropped until the main thread has handled that one.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
